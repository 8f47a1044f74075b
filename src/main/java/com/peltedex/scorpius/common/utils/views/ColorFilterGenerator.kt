package com.peltedex.scorpius.common.utils.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable

/**
 * Builds a colour filter that recolours an image to a target colour while keeping its shading:
 * each colour channel is scaled so that the image's average opaque colour becomes the target.
 * Usage: ColorFilterGenerator.from(drawable).to(color).
 */
object ColorFilterGenerator {

    @JvmStatic
    fun from(drawable: Drawable): Builder {
        val w = drawable.intrinsicWidth.takeIf { it > 0 }?.coerceAtMost(SAMPLE) ?: SAMPLE
        val h = drawable.intrinsicHeight.takeIf { it > 0 }?.coerceAtMost(SAMPLE) ?: SAMPLE
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val bounds = drawable.copyBounds()
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = bounds
        return from(bitmap)
    }

    /** A null bitmap has no colour of its own: the filter then paints the target colour. */
    @JvmStatic
    fun from(bitmap: Bitmap?): Builder {
        if (bitmap == null) return Builder(0, 0, 0)
        var r = 0L
        var g = 0L
        var b = 0L
        var n = 0L
        val stepX = maxOf(1, bitmap.width / SAMPLE)
        val stepY = maxOf(1, bitmap.height / SAMPLE)
        for (y in 0 until bitmap.height step stepY) {
            for (x in 0 until bitmap.width step stepX) {
                val c = bitmap.getPixel(x, y)
                if (Color.alpha(c) > 0) {
                    r += Color.red(c)
                    g += Color.green(c)
                    b += Color.blue(c)
                    n++
                }
            }
        }
        return if (n == 0L) Builder(0, 0, 0) else Builder((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }

    /**
     * Holds the source's average colour until the target colour is given.
     */
    class Builder internal constructor(private val red: Int, private val green: Int, private val blue: Int) {

        fun to(color: Int): ColorFilter {
            val matrix = ColorMatrix(
                floatArrayOf(
                    scale(red, Color.red(color)), 0f, 0f, 0f, offset(red, Color.red(color)),
                    0f, scale(green, Color.green(color)), 0f, 0f, offset(green, Color.green(color)),
                    0f, 0f, scale(blue, Color.blue(color)), 0f, offset(blue, Color.blue(color)),
                    0f, 0f, 0f, 1f, 0f
                )
            )
            return ColorMatrixColorFilter(matrix)
        }

        /** A channel the source lacks cannot be scaled up, so it is set to the target instead. */
        private fun scale(source: Int, target: Int): Float = if (source == 0) 0f else target.toFloat() / source

        private fun offset(source: Int, target: Int): Float = if (source == 0) target.toFloat() else 0f
    }

    private const val SAMPLE = 32
}
