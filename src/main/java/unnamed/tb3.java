package unnamed;

// adds a rect, a path or a rounded rect to a path
public final class tb3 {
   private tb3() {
   }

   public static final void a(Path path, RectBounds rect) {
      path.asAndroidPath().addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CW);
   }

   public static final void b(Path path, Path other) {
      path.asAndroidPath().addPath(other.asAndroidPath());
   }

   public static final void c(Path path, RoundRect rect) {
      path.asAndroidPath().addRoundRect(rect.left, rect.top, rect.right, rect.bottom, rect.radiusX, rect.radiusY, android.graphics.Path.Direction.CW);
   }
}
