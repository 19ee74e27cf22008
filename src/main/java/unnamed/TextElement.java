/*
 * Marker type; RuntimeHelpers.renderElement adds instances to the composer's nodes.
 */
package unnamed;

public interface TextElement {
}
