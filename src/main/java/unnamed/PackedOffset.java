/*
 * Wraps one long holding a packed offset, exposed as packedValue.
 */
package unnamed;

public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
