package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
   private CollectionUtils() {
   }

   /**
    * Kotlin's joinToString with its defaults: each set bit of mask takes the default of that
    * argument (1 separator ", ", 2 prefix "", 4 postfix "", 32 transform none); limit and
    * truncated always keep theirs.
    */
   public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
      if ((mask & 1) != 0) {
         separator = ", ";
      }

      if ((mask & 2) != 0) {
         prefix = "";
      }

      if ((mask & 4) != 0) {
         postfix = "";
      }

      if ((mask & 32) != 0) {
         transform = null;
      }

      return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
   }
}
