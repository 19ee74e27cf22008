package unnamed;

import android.graphics.Paint;

// a brush
public abstract class hx {
   public abstract void applyTo(long size, Paint paint, float alpha);
}
