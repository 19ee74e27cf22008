/*
 * The offset is half the free space times one plus the bias, rounded. The packed overload aligns
 * the width (high 32 bits) and the height (low bits) separately, then repacks them.
 */
package unnamed;

/** Aligns by a bias from -1 (start, top) through 0 (center) to 1 (end, bottom); the horizontal bias flips in Rtl. */
public final class BiasAlignment implements VerticalAlignment, HorizontalAlignment, Alignment2D {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    public final int align(int size, int space) {
        float center = (float) (space - size) / 2.0F;
        // Size 20 in space 100 with bias 0.5: the center is 40, times 1.5 gives 60.
        return Math.round(center * (1.0F + this.verticalBias));
    }

    @Override
    public final int align(int size, int space, Direction direction) {
        float center = (float) (space - size) / 2.0F;
        float bias = direction == Direction.Ltr ? this.horizontalBias : -this.horizontalBias;
        return Math.round(center * (1.0F + bias));
    }

    @Override
    public final long align(long size, long space, Direction direction) {
        int x = this.align((int) (size >> 32), (int) (space >> 32), direction);
        int y = this.align((int) size, (int) space);
        // The mask stops a negative y from sign-extending over the x half.
        return (long) x << 32 | (long) y & 0xffffffffL;
    }
}
