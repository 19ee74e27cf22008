/*
 * Holds slot flags, sizes, positions and a reversed flag; the arrays are kept by reference, so
 * later writes by callers show through.
 */
package unnamed;

public final class GridSlots {
    public final int flags;
    public final int[] sizes;
    public final int[] positions;
    public final boolean reversed;

    public GridSlots(int flags, int[] sizes, int[] positions, boolean reversed) {
        this.flags = flags;
        this.sizes = sizes;
        this.positions = positions;
        this.reversed = reversed;
    }
}
