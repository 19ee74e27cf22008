/*
 * Holds the RectBounds that PathHelpers.addOutline adds as a clockwise rectangle.
 */
package unnamed;

// a rectangle outline
public final class OutlineRectangle extends Outline {
   public final RectBounds rect;

   public OutlineRectangle(RectBounds rect) {
      this.rect = rect;
   }
}
