/*
 * Bridges a Compose DrawContext and CanvasApi. composeCanvas wraps the context's current native
 * canvas in a fresh AndroidCanvas. setComposeCanvas installs an AndroidCanvas's native canvas back
 * as the context's canvas.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class CanvasWrapper {
   private final DrawContext context;

   public CanvasWrapper(DrawContext context) {
      this.context = context;
   }

   public final CanvasApi composeCanvas() {
      AndroidCanvas canvas = new AndroidCanvas();
      canvas.canvas = AndroidCanvas_androidKt.getNativeCanvas(this.context.getCanvas());
      return canvas;
   }

   public final void setComposeCanvas(CanvasApi canvas) {
      this.context.setCanvas(AndroidCanvas_androidKt.Canvas(AndroidCanvasKt.nativeCanvas(canvas)));
   }
}
