package unnamed;

/** Constraints packed in a long: the max width in the high 32 bits, the max height in the low 32 bits. */
public final class PackedConstraints {
    public final long value;

    public PackedConstraints(long value) {
        this.value = value;
    }

    public static int maxWidth(long value) {
        return (int) (value >> 32);
    }
}
