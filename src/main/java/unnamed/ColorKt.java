package unnamed;

public final class ColorKt {
   private ColorKt() {
   }

   public static final long color(long argb) {
      return androidx.compose.ui.graphics.ColorKt.Color(argb);
   }

   // An sRGB color, as color() makes, keeps its ARGB in the high 32 bits.
   public static final int toArgb(long color) {
      return (int)(color >>> 32);
   }
}
