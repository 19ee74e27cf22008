/*
 * Mutable holder of a single active flag, false until it is set.
 */
package unnamed;

public final class TransitionState {
    public boolean active;
}
