package unnamed;

// adds a rect, a path, a rounded rect or an outline of one of them to a path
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

   // any other outline kind adds nothing
   public static final void addOutline(Path path, Outline outline) {
      if (outline instanceof p83) {
         a(path, ((p83) outline).a);
      } else if (outline instanceof q83) {
         c(path, ((q83) outline).a);
      } else if (outline instanceof OutlineGeneric) {
         b(path, ((OutlineGeneric) outline).path);
      }
   }
}
