/*
 * Renders small rows of boxes with the project's drawing modifiers and reads the window's pixels
 * to check fills, cross-fades, clipping and blur. Robolectric runs in native graphics mode with
 * hardware PixelCopy, and shot copies the root's bounds into a bitmap. The coordinates in the
 * checks match dp one to one, so a 10dp box spans ten pixels. Colours are compared per channel
 * within a small tolerance. The blur test forces SDK_INT to 30 so that it can inspect and then
 * dispose a cached bitmap.
 */
package com.selnodex.ui.internal.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PixelMap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Composite
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Filling.Local
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Gradient
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Shape.Oval
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Shape.Rectangle
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Shape.Rounded
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import unnamed.RectangleShape

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawNodesTest {
    init {
        // Set in init, which runs before the rule property below is initialised, so the setting is
        // in place before the rule creates anything.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
    }

    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    // The root's pixels as the window's hardware renderer draws them (captureToImage waits for a draw
    // Robolectric never makes); the action bar's shadow would fall on the top rows.
    private fun shot(): PixelMap {
        rule.activity.actionBar?.hide()
        val bounds = rule.onRoot().fetchSemanticsNode().boundsInWindow
        val bitmap = Bitmap.createBitmap(bounds.width.toInt(), bounds.height.toInt(), Bitmap.Config.ARGB_8888)
        PixelCopy.request(rule.activity.window, android.graphics.Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()), bitmap, {}, Handler(Looper.getMainLooper()))
        return bitmap.asImageBitmap().toPixelMap()
    }

    /**
     * Passes when every channel, alpha included, lies within 0.03 of the expected colour; with
     * equal false it instead requires at least one channel to differ by more.
     */
    private fun PixelMap.check(x: Int, y: Int, expected: Color, equal: Boolean = true) {
        val c = this[x, y]
        val near = listOf(c.red - expected.red, c.green - expected.green, c.blue - expected.blue, c.alpha - expected.alpha).all { it in -0.03f..0.03f }
        assertTrue("($x, $y): $c vs $expected", near == equal)
    }

    @Test fun crossFadeBackground() {
        // Two transparent stops, used as the empty side of a fade.
        val none = Composite(Gradient(listOf(0L, 0L)))
        val redBlue = Composite(Gradient(listOf(0xFFFF0000, 0xFF0000FF)))
        rule.setContent {
            Row {
                // Each pair is a brush and its dark flag. A fraction of 0 shows only the first
                // gradient, and 0.25 shows the first at 75% and the second at 25%.
                for ((brush, dark) in listOf(CrossFadeGradientBrush(none, redBlue, 0f) to true, CrossFadeGradientBrush(none, none, 0f) to false,
                    CrossFadeGradientBrush(redBlue, none, 0.25f) to true, CrossFadeGradientBrush(none, redBlue, 0.25f) to true))
                    Box(Modifier.size(10.dp, 40.dp).crossFadeBackground(brush, RectangleShape.INSTANCE, dark))
                Box(Modifier.size(10.dp, 40.dp).crossFadeBackground(CrossFadeGradientBrush(none, none, 0f), Oval.toNodeShape(), true))
            }
        }
        val dark = Color(0xFF121212)
        shot().run {
            // With nothing painted, the dark flag leaves a #121212 base and the light flag leaves
            // #F5F5F5.
            check(5, 20, dark)
            check(15, 20, Color(0xFFF5F5F5))
            // Red on the top row and blue on the bottom row show that the gradient runs top to
            // bottom; the 0.75 alpha is the first brush's share at fraction 0.25.
            check(25, 0, Color.Red.copy(0.75f).compositeOver(dark))
            check(25, 39, Color.Blue.copy(0.75f).compositeOver(dark))
            check(35, 0, Color.Red.copy(0.25f).compositeOver(dark))
            check(45, 20, dark)
            // The corner of the oval box, which spans x 40 to 50, lies outside the oval, so no
            // dark base is drawn there.
            check(40, 0, dark, false)
        }
    }

    @Test fun imageBackground() {
        val context = rule.activity
        val green = Composite(Local("selnodex_test_green"))
        rule.setContent {
            Row {
                // The rectangle, rounded and oval boxes occupy x 0 to 20, 20 to 40 and 40 to 60.
                for (shape in listOf(Rectangle, Rounded(8f), Oval)) Box(Modifier.size(20.dp).imageBackground(green, shape.toNodeShape(), context))
                // No resource is named "none", yet the padded blue child inside this box is still
                // drawn.
                Box(Modifier.size(20.dp).imageBackground(Composite(Local("none")), RectangleShape.INSTANCE, context).padding(5.dp).background(Color.Blue))
            }
        }
        shot().run {
            check(0, 0, Color.Green)
            for (x in listOf(10, 30, 50)) check(x, 10, Color.Green)
            // The top-left corners of the rounded and oval boxes stay unpainted while the
            // rectangle's corner at (0, 0) is filled, and the box with no image paints nothing
            // green.
            check(20, 0, Color.Green, false)
            check(40, 0, Color.Green, false)
            check(60, 0, Color.Green, false)
            check(70, 10, Color.Blue)
        }
    }

    @Test fun clipToShape() {
        rule.setContent {
            // The oval, rectangle and rounded boxes occupy x 0 to 20, 20 to 40 and 40 to 60.
            Row { for (shape in listOf(Oval, Rectangle, Rounded(8f))) Box(Modifier.size(20.dp).clipToShape(shape.toNodeShape()).background(Color.Red)) }
        }
        shot().run {
            // The oval's corner is cut away while its centre keeps the red fill.
            check(0, 0, Color.Red, false)
            check(10, 10, Color.Red)
            check(20, 0, Color.Red)
            check(40, 0, Color.Red)
        }
    }

    @Test fun blurContent() {
        var node: BlurNode? = null
        // The element equals only itself and stores the node it creates, so the test can read that
        // node's fields after it is attached and detached.
        val detachable = object : ModifierNodeElement<BlurNode>() {
            override fun create() = BlurNode(4f, 0f, null).also { node = it }
            override fun update(node: BlurNode) {}
            override fun equals(other: Any?) = other === this
            override fun hashCode() = 0
        }
        var show by mutableStateOf(false)
        // A white 40dp square holding a black 20dp square at its top-left corner, with the blur
        // modifier chained after the background.
        @Composable fun square(blur: Modifier) = Box(Modifier.size(40.dp).background(Color.White).then(blur)) { Box(Modifier.size(20.dp).background(Color.Black)) }
        rule.setContent {
            Row {
                square(Modifier.blurContent(0.dp))
                square(Modifier.blurContent(4.dp))
                if (show) square(detachable)
            }
        }
        // outside the black square: white unblurred, greyed by the blur
        fun PixelMap.blurred(x: Int) = this[x + 22, 10].red.let { it > 0.5f && it < 0.95f }
        shot().run {
            // In the 0dp square, x 22 is white and x 19 is black, so a zero radius leaves the edge
            // sharp, while the 4dp square is grey just past its edge.
            check(22, 10, Color.White)
            check(19, 10, Color.Black)
            assertTrue(blurred(40))
        }
        val sdk = Build.VERSION.SDK_INT
        // With SDK_INT forced to 30, the third square's node must hold a bitmap in cachedBitmap
        // once drawn, and the cast below fails if that field is null.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            show = true
            assertTrue(shot().blurred(80))
            val field = BlurNode::class.java.getDeclaredField("cachedBitmap").apply { isAccessible = true }
            val bitmap = field.get(node) as Bitmap
            // Removing the square detaches the node; once idle, the bitmap must be recycled and
            // the field cleared.
            show = false
            rule.waitForIdle()
            assertTrue(bitmap.isRecycled)
            assertNull(field.get(node))
        } finally {
            // Restores the real level even when an assertion above fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
