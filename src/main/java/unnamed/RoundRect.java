/*
 * Rectangle edges plus one x radius and one y radius, which Path.addRoundRect applies to every
 * corner.
 */
package unnamed;

public final class RoundRect extends RectBounds {
   public final float radiusX;
   public final float radiusY;

   public RoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY) {
      super(left, top, right, bottom);
      this.radiusX = radiusX;
      this.radiusY = radiusY;
   }
}
