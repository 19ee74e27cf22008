package unnamed;

public final class AnimationRunner {
    public static final AnimationSpec DEFAULT_SPEC = new AnimationSpec();

    /** Starts the handle's animation from {@code from} towards {@code to} with the given initial velocity. */
    public static void run(AnimationHandle handle, float from, float to, float velocity, AnimationSpec spec) {
        handle.value = from;
        handle.target = to;
        handle.velocity = velocity;
        handle.spec = spec;
    }
}
