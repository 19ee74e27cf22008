package unnamed;

import android.graphics.Typeface;
import android.util.LruCache;

/** The typefaces loaded from font resources, keyed by FontLoader.cacheKey. */
public final class FontCache extends LruCache<String, Typeface> {
   public FontCache(int maxSize) {
      super(maxSize);
   }
}
