package com.selnodex.ui.internal.ui.attributes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Composite
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Filling
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Gradient
import unnamed.ShaderBrush

/** A background fill made ready to draw. */
internal sealed class ComposeFill {
    class Brush(val shader: unnamed.Brush) : ComposeFill()

    class Image(val image: Bitmap, val matrix: Matrix, val paint: Paint) : ComposeFill()
}

/** The gradient as a brush: a linear gradient from top to bottom. */
internal fun Composite<Gradient>.toComposeFill(): ComposeFill.Brush {
    val colors = fill.colors.map { it.toInt() }.toIntArray()
    return ComposeFill.Brush(object : ShaderBrush() {
        override fun createShader(size: Long): Shader =
            LinearGradient(0f, 0f, 0f, Float.fromBits(size.toInt()), colors, null, Shader.TileMode.CLAMP)
    })
}

/** The app's drawable named by the fill, scaled to [size] (packed as Compose packs it); null if there is none. */
internal fun Composite<Filling.Local>.toComposeFill(context: Context, size: Long): ComposeFill.Image? {
    val id = context.resources.getIdentifier(fill.name, "drawable", context.packageName)
    if (id == 0) return null
    val bitmap = BitmapFactory.decodeResource(context.resources, id) ?: return null
    val matrix = Matrix()
    matrix.setScale(Float.fromBits((size ushr 32).toInt()) / bitmap.width, Float.fromBits(size.toInt()) / bitmap.height)
    return ComposeFill.Image(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
}
