/*
 * Tree node holding an indicator animation, its from and to values and spec, plus a mutable
 * pressOffset that IndicatorUpdateTask overwrites.
 */
package unnamed;

public final class IndicatorNode extends TreeNodeBase {
    public final AnimationHandle animation;
    public final float from;
    public final float to;
    public final AnimationSpec settings;
    public long pressOffset;

    public IndicatorNode(NodeOwner owner, AnimationHandle animation, float from, float to, AnimationSpec settings) {
        super(owner);
        this.animation = animation;
        this.from = from;
        this.to = to;
        this.settings = settings;
    }
}
