package com.selnodex.ui.internal.utils

import android.graphics.Bitmap
import java.nio.IntBuffer
import kotlin.math.abs

/**
 * Stack blur of bitmaps up to [width] x [height] pixels, with buffers kept for reuse. Each channel of
 * the premultiplied pixels is blurred by a triangle of weights (radius + 1 - distance), first along
 * the rows, then along the columns; pixels past an edge repeat the edge.
 */
internal class StackBlurWorker(width: Int, height: Int) {
    private val pixels = IntArray(width * height)
    private val rows = IntArray(width * height)

    fun fits(w: Int, h: Int): Boolean = w * h <= pixels.size

    /** Blurs [bitmap] (ARGB_8888, at most the worker's size) in place. */
    fun blur(bitmap: Bitmap, radius: Int) {
        val w = bitmap.width
        val h = bitmap.height
        val buffer = IntBuffer.wrap(pixels, 0, w * h)
        bitmap.copyPixelsToBuffer(buffer)
        for (y in 0 until h) blurLine(pixels, rows, y * w, 1, w, radius)
        for (x in 0 until w) blurLine(rows, pixels, x, w, h, radius)
        buffer.rewind()
        bitmap.copyPixelsFromBuffer(buffer)
    }

    private fun blurLine(src: IntArray, dst: IntArray, start: Int, step: Int, length: Int, radius: Int) {
        val div = (radius + 1) * (radius + 1)
        for (shift in 0..24 step 8) {
            fun at(i: Int) = src[start + i.coerceIn(0, length - 1) * step] ushr shift and 0xFF
            // sum: the weighted window at x; out: its pixels up to x, which lose a weight on moving
            // right; into: those after x, which gain one
            var sum = 0
            var out = 0
            var into = 0
            for (i in -radius..radius) {
                val p = at(i)
                sum += (radius + 1 - abs(i)) * p
                if (i <= 0) out += p else into += p
            }
            for (x in 0 until length) {
                val o = start + x * step
                dst[o] = dst[o] and (0xFF shl shift).inv() or (sum / div shl shift)
                val entering = at(x + radius + 1)
                sum += into + entering - out
                out += at(x + 1) - at(x - radius)
                into += entering - at(x + 1)
            }
        }
    }
}
