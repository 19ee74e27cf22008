/*
 * A tree node holding mutable measurement state: a mode, a pending count, visible and dirty flags,
 * and two growable lists, the second starting with capacity four.
 */
package unnamed;

public final class MeasureState extends TreeNodeBase {
    public int mode;
    public int pendingCount;
    public boolean isVisible;
    public boolean isDirty;
    public final GrowableList ops;
    public final GrowableList points;

    public MeasureState(NodeOwner nodes) {
        super(nodes);
        this.ops = new GrowableList(ListDefaults.INITIAL);
        this.points = new GrowableList(4);
    }
}
