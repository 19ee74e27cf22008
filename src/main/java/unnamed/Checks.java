/*
 * Throw helpers: both always throw IllegalArgumentException, and one carries a message.
 */
package unnamed;

public final class Checks {
   private Checks() {
   }

   public static void illegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void fail() {
      throw new IllegalArgumentException();
   }
}
