/*
 * Paints a rectangle on a NodeDrawScope's native canvas with a color or a brush shader, and each
 * call uses a fresh Paint. Both entries end in the private drawRect, which reads topLeft and size
 * as two packed floats, with x or width in the high 32 bits. Mask bit 2 moves topLeft to the
 * origin.
 */
package unnamed;

import android.graphics.Paint;

// drawRect of a draw scope; mask bits mark the parameters left at their default
public final class DrawHelpers {
   private DrawHelpers() {
   }

   public static final void drawRectColor$default(DrawScope scope, long color, long topLeft, int mask) {
      Paint paint = new Paint();
      paint.setColor(ColorKt.toArgb(color));
      // Setting bit 4 always sizes the rect from the scope, so the 0L size given here is never
      // read.
      drawRect(scope, null, topLeft, 0L, 1.0F, paint, mask | 4);
   }

   public static final void drawRectBrush$default(DrawScope scope, Brush brush, long topLeft, long size, float alpha, Paint.Style style, int mask) {
      Paint paint = new Paint();
      paint.setStyle((mask & 16) != 0 ? Paint.Style.FILL : style);
      drawRect(scope, brush, topLeft, size, alpha, paint, mask);
   }

   private static void drawRect(DrawScope scope, Brush brush, long topLeft, long size, float alpha, Paint paint, int mask) {
      DrawContext drawContext = ((NodeDrawScope)scope).drawContext;
      if ((mask & 2) != 0) {
         topLeft = 0L;
      }

      float left = Float.intBitsToFloat((int)(topLeft >> 32));
      float top = Float.intBitsToFloat((int)(topLeft & 4294967295L));
      // by default the rect reaches from topLeft to the end of the scope
      if ((mask & 4) != 0) {
         long scopeSize = drawContext.getSize();
         // E.g. a 100x50 scope with topLeft (10, 5) yields size 90x45, so the rect ends at the
         // scope's far corner.
         size = ((long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scopeSize >> 32)) - left) << 32) | ((long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scopeSize & 4294967295L)) - top) & 4294967295L);
      }

      if (brush != null) {
         brush.applyTo(size, paint, alpha);
      }

      AndroidCanvasKt.nativeCanvas(drawContext.canvas.composeCanvas()).drawRect(left, top, left + Float.intBitsToFloat((int)(size >> 32)), top + Float.intBitsToFloat((int)(size & 4294967295L)), paint);
   }
}
