/*
 * Null-tolerant equality: two nulls are equal, and otherwise first.equals(second) decides.
 */
package unnamed;

public final class Util {
   private Util() {
   }

   public static boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }
}
