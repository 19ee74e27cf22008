/*
 * Declares a canvas drawing surface with save and restore, translation and matrix transforms, path
 * clipping, shape, image and path drawing, path building through moveTo and lineTo, fill, and
 * invalidation.
 */
package unnamed;

public interface CanvasApi {
  void save();
  void restore();
  void translate(float dx, float dy);

  void transform(float[] matrix);
  void clipPath(PathShape path);

  void drawRectInt(float left, float top, float right, float bottom, int mode);
  /**
   * Unpacks the bounds into drawRectInt and always passes mode 1, so callers that need any other
   * mode must call drawRectInt directly.
   */
  static void drawRectFrom(CanvasApi canvas, RectBounds rect) {
  canvas.drawRectInt(rect.left, rect.top, rect.right, rect.bottom, 1);
}
  void drawRectF(RectBounds rect, PaintStyle paint);
  void drawCircle(long center, PaintStyle paint, float radius);

  void drawImageRect(BitmapImage image, long sourceOffset, long sourceSize, long targetSize, PaintStyle paint);
  void drawImage(BitmapImage image, PaintStyle paint);

  void drawLine(long p1Offset, long p2Offset, PaintStyle paint);
  void drawOval(float left, float top, float right, float bottom, PaintStyle paint);
  void drawPath(PathShape path, PaintStyle paint);
  void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintStyle paint);

  void moveTo(float x, float y);
  void lineTo(float x, float y);
  void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, PaintStyle paint);
  void fill();

  void invalidate();
  void rotateBy();
}
