package unnamed;

/** An offset packed in a long: x in the high 32 bits, y in the low 32 bits. */
public final class PackedIntOffset {
    public final long value;

    public PackedIntOffset(long value) {
        this.value = value;
    }
}
