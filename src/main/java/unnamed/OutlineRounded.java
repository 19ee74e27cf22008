/*
 * Holds the RoundRect that PathHelpers.addOutline adds along with its x and y radii.
 */
package unnamed;

// a rounded-rectangle outline
public final class OutlineRounded extends Outline {
   public final RoundRect roundRect;

   public OutlineRounded(RoundRect roundRect) {
      this.roundRect = roundRect;
   }
}
