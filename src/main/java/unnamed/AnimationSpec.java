/*
 * An empty type; AnimationRunner keeps one shared default instance of it.
 */
package unnamed;

public final class AnimationSpec {
}
