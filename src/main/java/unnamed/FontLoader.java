/*
 * Creates typefaces from font resources through TypefaceCompat, always in the normal style. Only
 * loadFromFamilyXml writes to the shared cache, under a key that joins the resource package, file,
 * cookie, id and style with dashes. It never reads the cache, and the font-file and variant paths
 * cache nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompat;

/** Loads typefaces from font resources through androidx.core's TypefaceCompat. */
public final class FontLoader {
   /**
    * FontCache leaves sizeOf alone, so 16 counts typefaces, and past that the least recently used
    * is evicted.
    */
   public static final FontCache cache = new FontCache(16);
   public static final FontLoader loader = new FontLoader();

   private FontLoader() {
   }

   public static String cacheKey(Resources res, int id, String file, int cookie) {
      return res.getResourcePackageName(id) + '-' + file + '-' + cookie + '-' + id + '-' + Typeface.NORMAL;
   }

   /** Loads a parsed font-family XML and caches the result. */
   public static Typeface loadFromFamilyXml(Context context, FontResourcesParserCompat.FamilyResourceEntry family, Resources res, int id, String file, int cookie) {
      Typeface typeface = TypefaceCompat.createFromResourcesFamilyXml(context, family, res, id, file, cookie, Typeface.NORMAL, null, null, false);
      // A null typeface from a failed load is never put in the cache.
      if (typeface != null) {
         cache.put(cacheKey(res, id, file, cookie), typeface);
      }

      return typeface;
   }

   public final Typeface createFromFontFile(Context context, Resources res, int id, String file) {
      return TypefaceCompat.createFromResourcesFontFile(context, res, id, file, 0, Typeface.NORMAL);
   }

   public final Typeface createVariant(Context context, Typeface family, int weight, boolean italic) {
      return TypefaceCompat.create(context, family, weight, italic);
   }
}
