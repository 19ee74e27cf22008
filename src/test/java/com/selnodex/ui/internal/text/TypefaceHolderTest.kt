/*
 * Checks how TypefaceHolder resolves a Font. It tries each name in order and loads the first one
 * that exists, as a font file or as font-family XML, through FontLoader. When no name exists it
 * falls back to the family name. Equal Fonts return the same instance, and weights outside 1 to
 * 1000 are refused.
 */
package com.selnodex.ui.internal.text

import android.graphics.Typeface
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Font
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.FontLoader

// Robolectric's legacy Typeface keeps a family name and a style (here the weight); native graphics keeps italic too.
@RunWith(AndroidJUnit4::class)
class TypefaceHolderTest {
    private fun get(font: Font): Typeface = TypefaceHolder.INSTANCE.getOrPut(ApplicationProvider.getApplicationContext(), font)
    /**
     * A cache key containing "/name-" shows that the resource really went through FontLoader.
     */
    private fun loaded(file: String) = FontLoader.cache.snapshot().keys.any { it.contains("/$file-") }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fontFileGivesCachedVariant() {
        // The first name has no resource and is skipped, so the second name's file must be the one
        // loaded.
        val typeface = get(Font(listOf("no_such_font", "dejavu_sans_mono_oblique"), "serif", 700, true))
        assertTrue(loaded("dejavu_sans_mono_oblique.ttf"))
        assertEquals(700 to true, typeface.weight to typeface.isItalic)
        assertSame(typeface, get(Font(listOf("no_such_font", "dejavu_sans_mono_oblique"), "serif", 700, true)))
    }

    @Test
    fun namesWithoutFontUseFamily() {
        // No name resolves, so the family is used, lower-cased from "SERIF", and the legacy shadow
        // reports weight 300 as the style.
        val description = shadowOf(get(Font(listOf("no_such_font"), "SERIF", 300))).fontDescription
        assertEquals("serif", description.familyName)
        assertEquals(300, description.style)
    }

    @Test
    fun fontFamilyXmlLoads() {
        assertEquals(null, shadowOf(get(Font(listOf("dejavu_family"), "serif"))).fontDescription.familyName)
        assertTrue(loaded("dejavu_family.xml"))
    }

    @Test
    fun weightOutOfRangeRefusedAndNotCached() {
        // Each weight is tried twice, and the second attempt still throws, so a refused Font
        // leaves nothing cached.
        for ((weight, message) in listOf(0 to "too low", 1001 to "too high")) repeat(2) {
            val e = assertThrows(IllegalArgumentException::class.java) { get(Font(emptyList(), "serif", weight)) }
            assertEquals("weight is out of range of [1, 1000] ($message)", e.message)
        }
    }
}
