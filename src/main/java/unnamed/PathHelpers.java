package unnamed;

// adds a rect, a path, a rounded rect or an outline of one of them to a path
public final class PathHelpers {
   private PathHelpers() {
   }

   public static final void addRect(Path path, RectBounds rect) {
      path.asAndroidPath().addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CW);
   }

   public static final void addPath(Path path, Path other) {
      path.asAndroidPath().addPath(other.asAndroidPath());
   }

   public static final void addRoundRect(Path path, RoundRect rect) {
      path.asAndroidPath().addRoundRect(rect.left, rect.top, rect.right, rect.bottom, rect.radiusX, rect.radiusY, android.graphics.Path.Direction.CW);
   }

   // any other outline kind adds nothing
   public static final void addOutline(Path path, Outline outline) {
      if (outline instanceof OutlineRectangle) {
         addRect(path, ((OutlineRectangle) outline).rect);
      } else if (outline instanceof OutlineRounded) {
         addRoundRect(path, ((OutlineRounded) outline).roundRect);
      } else if (outline instanceof OutlineGeneric) {
         addPath(path, ((OutlineGeneric) outline).path);
      }
   }
}
