/*
 * Plain mutable animation state; AnimationRunner.run sets all four fields.
 */
package unnamed;

public final class AnimationHandle {
    public float value;
    public float target;
    public float velocity;
    public AnimationSpec spec;
}
