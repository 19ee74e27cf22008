/*
 * Singleton whose outline spans from (0, 0) to the unpacked size, e.g. 40x20 gives right 40 and
 * bottom 20. It ignores direction and density.
 */
package unnamed;

// the rectangle shape
public final class RectangleShape implements Shape {
   public static final RectangleShape INSTANCE = new RectangleShape();

   private RectangleShape() {
   }

   @Override
   public Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
      return new OutlineRectangle(new RectBounds(0.0F, 0.0F, Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(size & 4294967295L))));
   }
}
