/*
 * roundToPx rounds dp*density half-up: at density 1.5, 3dp gives 4.5, which rounds to 5.
 */
package unnamed;

public final class DensityScope {
    public final float density;

    public DensityScope(float density) {
        this.density = density;
    }

    public final float toPx(float dp) {
        return dp * this.density;
    }

    public final int roundToPx(float dp) {
        return Math.round(this.toPx(dp));
    }
}
