/*
 * Abstract base whose applyTo receives a packed size, a Paint and an alpha.
 */
package unnamed;

import android.graphics.Paint;

// a brush
public abstract class Brush {
   public abstract void applyTo(long size, Paint paint, float alpha);
}
