/*
 * Owns one android Paint, created with default settings when the holder is constructed.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintStyle {
   public final Paint paint = new Paint();
}
