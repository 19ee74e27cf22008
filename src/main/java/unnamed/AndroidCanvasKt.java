/*
 * Holds the placeholder Canvas and unwraps a CanvasApi, which must be an AndroidCanvas, to its
 * native canvas.
 */
package unnamed;

import android.graphics.Canvas;

public final class AndroidCanvasKt {
   public static final Canvas EmptyCanvas = new Canvas();

   private AndroidCanvasKt() {
   }

   public static final Canvas nativeCanvas(CanvasApi canvas) {
      return ((AndroidCanvas)canvas).canvas;
   }
}
