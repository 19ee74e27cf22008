package unnamed;

import android.animation.ValueAnimator;

public final class AnimationRunner {
    public static final AnimationSpec DEFAULT_SPEC = new AnimationSpec();

    /** Starts the handle's animation from {@code from} towards {@code to} with the given initial velocity. */
    public static void run(AnimationHandle handle, float from, float to, float velocity, AnimationSpec spec) {
        handle.value = from;
        handle.target = to;
        handle.velocity = velocity;
        handle.spec = spec;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(update -> handle.value = update.getAnimatedFraction() < 1f ? (Float) update.getAnimatedValue() : to);
        animator.start();
    }
}
