/*
 * Resolves a Typeface for a font description and memoizes it in a process-wide map. getOrPut
 * builds a key from the resource names, family name, weight and italic flag. On a miss it tries
 * each named font resource through getFontFromResOrNull, then falls back to a system family looked
 * up by its lowercased name. It then derives the weight and italic variant and stores it.
 * typefaceCache is static and shared by every caller through INSTANCE, and no code here removes
 * entries.
 */
package com.selnodex.ui.internal.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;

import com.selnodex.ui.SelnodexUI;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.res.FontResourcesParserCompat;

import org.xmlpull.v1.XmlPullParserException;

import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.FontCache;
import unnamed.FontLoader;

public final class TypefaceHolder {
   public static final TypefaceHolder INSTANCE = new TypefaceHolder();
   /**
    * Keyed by the string built in getOrPut and filled only by getOrPut.
    */
   private static final Map<String, Typeface> typefaceCache = new LinkedHashMap<>();

   private TypefaceHolder() {
   }

   /**
    * Returns the typeface for the first name that resolves to a loadable font resource in the
    * app's own package. Returns null when no name does, including for an empty iterable.
    */
   private final Typeface getFontFromResOrNull(Context context, Iterable<String> resourceNames) {
      Iterator<String> iterator = resourceNames.iterator();

      while(iterator.hasNext()) {
         String name = iterator.next();
         int id = context.getResources().getIdentifier(name, "font", context.getPackageName());
         // An id of 0 means no font resource has that name, so the name is skipped.
         if (id != 0) {
            Typeface typeface;
            // any failure while loading a candidate just moves on to the next one
            try {
               // A restricted context yields null, which falls through to the next name.
               if (context.isRestricted()) {
                  typeface = null;
               } else {
                  TypedValue value = new TypedValue();
                  Resources res = context.getResources();
                  res.getValue(id, value, true);
                  CharSequence string = value.string;
                  if (string == null) {
                     throw new Resources.NotFoundException("Resource \"" + res.getResourceName(id) + "\" (" + Integer.toHexString(id) + ") is not a Font: " + value);
                  }

                  String file = string.toString();
                  typeface = null;
                  // Only paths starting with res/ are loaded; any other path leaves typeface null
                  // and ends in the NotFoundException below.
                  if (file.startsWith("res/")) {
                     int cookie = value.assetCookie;
                     FontCache cache = FontLoader.cache;
                     typeface = (Typeface)cache.get(FontLoader.cacheKey(res, id, file, cookie));
                     if (typeface == null) {
                        try {
                           // An .xml path is parsed as a font-family description. Any other path
                           // is read as a single font file and cached under the same key used for
                           // the lookup above.
                           if (file.toLowerCase().endsWith(".xml")) {
                              FontResourcesParserCompat.FamilyResourceEntry family = FontResourcesParserCompat.parse(res.getXml(id), res);
                              if (family == null) {
                                 Log.e("ResourcesCompat", "Failed to find font-family tag");
                              } else {
                                 typeface = FontLoader.loadFromFamilyXml(context, family, res, id, file, cookie);
                              }
                           } else {
                              typeface = FontLoader.loader.createFromFontFile(context, res, id, file);
                              if (typeface != null) {
                                 cache.put(FontLoader.cacheKey(res, id, file, cookie), typeface);
                              }
                           }
                        } catch (XmlPullParserException e) {
                           Log.e("ResourcesCompat", "Failed to parse xml resource " + file, e);
                        } catch (IOException e) {
                           Log.e("ResourcesCompat", "Failed to read xml resource " + file, e);
                        }
                     }
                  }

                  if (typeface == null) {
                     throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(id) + " could not be retrieved.");
                  }
               }
            } catch (Throwable e) {
               typeface = null;
            }

            if (typeface != null) {
               return typeface;
            }
         }
      }

      return null;
   }

   public final Typeface getOrPut(Context context, SelnodexUI.FlowConfiguration.Asset.Font font) {
      context.getClass();
      font.getClass();
      // Key example: family Sans, weight 400, not italic gives the joined resource names followed
      // by -Sans-400-false, so fonts that differ in any of the four parts get separate entries.
      StringBuilder builder = (new StringBuilder()).append(CollectionUtils.joinToString(font.getResources$selnodex_ui_release(), null, null, null, null, 63)).append('-');
      String familyName = font.getFamilyName$selnodex_ui_release();
      Map<String, Typeface> cache = typefaceCache;
      String key = builder.append(familyName).append('-').append(font.getWeight$selnodex_ui_release()).append('-').append(font.isItalic$selnodex_ui_release()).toString();
      Typeface typeface = cache.get(key);
      if (typeface == null) {
         Typeface fontFromRes = INSTANCE.getFontFromResOrNull(context, font.getResources$selnodex_ui_release());
         if (fontFromRes == null) {
            String family = font.getFamilyName$selnodex_ui_release();
            // Locale.ENGLISH keeps the lowercased family name the same whatever the device locale is.
            String lowerName = family.toLowerCase(Locale.ENGLISH);
            // Typeface.create looks the family up among system fonts by name, so a family with no
            // matching resource still gets a base typeface.
            fontFromRes = Typeface.create(lowerName, Typeface.NORMAL);
         }

         int weight = font.getWeight$selnodex_ui_release();
         boolean italic = font.isItalic$selnodex_ui_release();
         if (weight < 1) {
            Checks.illegalArgument("weight is out of range of [1, 1000] (too low)");
            return null;
         }

         if (weight > 1000) {
            Checks.illegalArgument("weight is out of range of [1, 1000] (too high)");
            return null;
         }

         // The variant uses the resolved base, or Typeface.DEFAULT if there is none, with the
         // requested weight and italic flag. It is then cached under the key so later calls skip
         // resolution.
         typeface = FontLoader.loader.createVariant(context, fontFromRes == null ? Typeface.DEFAULT : fontFromRes, weight, italic);
         cache.put(key, typeface);
      }

      return typeface;
   }
}
