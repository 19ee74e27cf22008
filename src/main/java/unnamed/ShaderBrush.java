/*
 * Brush whose applyTo installs a shader built for the size and scales alpha to 0–255, e.g. 0.5
 * becomes 128.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

// a shader brush
public abstract class ShaderBrush extends Brush {
   public abstract Shader createShader(long size);

   @Override
   public final void applyTo(long size, Paint paint, float alpha) {
      paint.setShader(this.createShader(size));
      paint.setAlpha(Math.round(alpha * 255.0F));
   }
}
