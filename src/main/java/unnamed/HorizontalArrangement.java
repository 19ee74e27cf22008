package unnamed;

/** Places children one after another with a fixed spacing, from the start edge of the layout direction. */
public final class HorizontalArrangement {
    public final float spacing;

    public HorizontalArrangement(float spacing) {
        this.spacing = spacing;
    }

    public final float spacing() {
        return this.spacing;
    }

    public final void arrange(DensityScope density, int totalSize, int[] sizes, Direction direction, int[] outPositions) {
        int spacingPx = density.roundToPx(this.spacing);
        int position = 0;
        for (int index = 0; index < sizes.length; index++) {
            outPositions[index] = direction == Direction.Ltr ? position : totalSize - position - sizes[index];
            position += sizes[index] + spacingPx;
        }
    }
}
