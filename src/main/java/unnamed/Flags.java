package unnamed;

public final class Flags {
   /** The style font resources are loaded with: Typeface.NORMAL. */
   public static final int value = 0;

   private Flags() {
   }
}
