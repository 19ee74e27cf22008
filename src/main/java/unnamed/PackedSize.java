package unnamed;

/** A size packed in a long: the width in the high 32 bits, the height in the low 32 bits. */
public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }
}
