/*
 * Tree node that accumulates scroll offsets, which ScrollTask increments by its deltas.
 */
package unnamed;

public final class ScrollNode extends TreeNodeBase {
    public float offsetX;
    public float offsetY;

    public ScrollNode(NodeOwner owner) {
        super(owner);
    }
}
