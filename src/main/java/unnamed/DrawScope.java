/*
 * Marker interface with no members; DrawHelpers casts each instance to NodeDrawScope.
 */
package unnamed;

public interface DrawScope {
}
