/*
 * Converts dp to px by multiplying by the density; at 2f, 8dp becomes 16px.
 */
package unnamed;

public class Density {
   private final float density;

   public Density(float density) {
      this.density = density;
   }

   public final float toPx(float dp) {
      return dp * this.density;
   }
}
