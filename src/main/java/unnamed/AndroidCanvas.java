/*
 * Forwards CanvasApi drawing and clipping to the android.graphics.Canvas in its public field. A
 * caller such as CanvasWrapper sets that field first; until then, calls reach the shared
 * EmptyCanvas. Save, restore, translate and transform act on that canvas's own matrix and clip
 * stack, so any state set here stays on the wrapped canvas. The path-building and invalidation
 * members throw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

// A CanvasApi over an android.graphics.Canvas. Offsets and sizes come packed: float (or, for
// images, int) x / width in the high 32 bits, y / height in the low 32.
public final class AndroidCanvas implements CanvasApi {
   /**
    * Public and mutable so that one wrapper can be pointed at any native canvas; EmptyCanvas has
    * no bitmap behind it.
    */
   public Canvas canvas = AndroidCanvasKt.EmptyCanvas;

   @Override
   public void save() {
      this.canvas.save();
   }

   @Override
   public void restore() {
      // Each restore must pair with an earlier save on the same canvas.
      this.canvas.restore();
   }

   @Override
   public void translate(float dx, float dy) {
      this.canvas.translate(dx, dy);
   }

   @Override
   public void transform(float[] matrix) {
      Matrix m = new Matrix();
      // setValues reads nine values in row-major order, and concat multiplies them onto the
      // current matrix. So [1,0,10, 0,1,0, 0,0,1] shifts later drawing 10 px right, on top of
      // earlier transforms.
      m.setValues(matrix);
      this.canvas.concat(m);
   }

   @Override
   public void clipPath(PathShape path) {
      this.canvas.clipPath(path.asAndroidPath());
   }

   // a clip to the rect: mode 1 keeps what is inside, 0 what is outside
   @Override
   public void drawRectInt(float left, float top, float right, float bottom, int mode) {
      // Any mode other than 1, not just 0, selects DIFFERENCE.
      this.canvas.clipRect(left, top, right, bottom, mode == 1 ? Region.Op.INTERSECT : Region.Op.DIFFERENCE);
   }

   @Override
   public void drawRectF(RectBounds rect, PaintStyle paint) {
      this.canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint.paint);
   }

   @Override
   public void drawCircle(long center, PaintStyle paint, float radius) {
      // Float.intBitsToFloat reinterprets the 32 bits rather than converting them: high bits
      // 0x41200000 read as 10.0f.
      this.canvas.drawCircle(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)center), radius, paint.paint);
   }

   @Override
   public void drawImageRect(BitmapImage image, long sourceOffset, long sourceSize, long targetSize, PaintStyle paint) {
      int x = (int)(sourceOffset >> 32);
      int y = (int)sourceOffset;
      // Source offset and size are plain ints: offset (4, 8) with size (16, 16) gives Rect(4, 8,
      // 20, 24), which is scaled into a target rect anchored at the origin.
      Rect source = new Rect(x, y, x + (int)(sourceSize >> 32), y + (int)sourceSize);
      this.canvas.drawBitmap(image.bitmap, source, new Rect(0, 0, (int)(targetSize >> 32), (int)targetSize), paint.paint);
   }

   @Override
   public void drawImage(BitmapImage image, PaintStyle paint) {
      // Always drawn at the origin and unscaled; translate first to place the image elsewhere.
      this.canvas.drawBitmap(image.bitmap, 0.0F, 0.0F, paint.paint);
   }

   @Override
   public void drawLine(long p1Offset, long p2Offset, PaintStyle paint) {
      this.canvas.drawLine(Float.intBitsToFloat((int)(p1Offset >> 32)), Float.intBitsToFloat((int)p1Offset), Float.intBitsToFloat((int)(p2Offset >> 32)), Float.intBitsToFloat((int)p2Offset), paint.paint);
   }

   @Override
   public void drawOval(float left, float top, float right, float bottom, PaintStyle paint) {
      this.canvas.drawOval(left, top, right, bottom, paint.paint);
   }

   @Override
   public void drawPath(PathShape path, PaintStyle paint) {
      this.canvas.drawPath(path.asAndroidPath(), paint.paint);
   }

   @Override
   public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintStyle paint) {
      this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.paint);
   }

   @Override
   public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, PaintStyle paint) {
      this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint.paint);
   }

   // The members below have no counterpart on an android.graphics.Canvas.
   @Override
   public void moveTo(float x, float y) {
      // Each of these throws with its own name as the message.
      throw new UnsupportedOperationException("moveTo");
   }

   @Override
   public void lineTo(float x, float y) {
      throw new UnsupportedOperationException("lineTo");
   }

   @Override
   public void fill() {
      throw new UnsupportedOperationException("fill");
   }

   @Override
   public void invalidate() {
      throw new UnsupportedOperationException("invalidate");
   }

   @Override
   public void rotateBy() {
      throw new UnsupportedOperationException("rotateBy");
   }
}
