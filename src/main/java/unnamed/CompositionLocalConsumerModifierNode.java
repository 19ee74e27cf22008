/*
 * A local alias of Compose's CompositionLocalConsumerModifierNode that adds no members.
 */
package unnamed;

public interface CompositionLocalConsumerModifierNode extends androidx.compose.ui.node.CompositionLocalConsumerModifierNode {
}
