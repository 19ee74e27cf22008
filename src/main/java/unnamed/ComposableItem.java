/*
 * A single composable callback: draw takes the composer and the changed-flag bits.
 */
package unnamed;

public interface ComposableItem {
    void draw(ComposeContext composer, int changed);
}
