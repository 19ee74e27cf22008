package unnamed;

// the rectangle shape
public final class da6 implements Shape {
   public static final da6 v = new da6();

   private da6() {
   }

   @Override
   public Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
      return new p83(new RectBounds(0.0F, 0.0F, Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(size & 4294967295L))));
   }
}
