/*
 * Holds one TransitionState, fixed at construction, whose active flag can still change.
 */
package unnamed;

public final class TransitionNode {
    public final TransitionState transition;

    public TransitionNode(TransitionState transition) {
        this.transition = transition;
    }
}
