package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.drawable.Animatable
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a GIF drawable resource and plays its frames while the view is shown. When the platform
 * cannot decode the GIF as a movie, it is shown as the image drawable the platform decodes,
 * played when that drawable is animatable.
 */
class GifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var movie: Movie? = null
    private var movieStart = 0L

    /**
     * Loads the GIF with the given drawable resource id and starts playing it from its first frame.
     */
    fun setGifImageResource(resId: Int) {
        @Suppress("DEPRECATION")
        val decoded: Movie? = try {
            resources.openRawResource(resId).use { Movie.decodeStream(it) }
        } catch (e: Throwable) {
            null
        }
        movie = if (decoded != null && decoded.width() > 0 && decoded.height() > 0) decoded else null
        movieStart = 0L
        if (movie == null) {
            // The platform may decode the GIF as an animated drawable instead: play it.
            setImageResource(resId)
            (drawable as? Animatable)?.start()
        } else {
            setImageDrawable(null)
        }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val m = movie
        if (m == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        setMeasuredDimension(
            resolveSize(m.width() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(m.height() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val m = movie
        if (m == null) {
            super.onDraw(canvas)
            return
        }
        val now = SystemClock.uptimeMillis()
        if (movieStart == 0L) movieStart = now
        val duration = if (m.duration() > 0) m.duration() else 1000
        m.setTime(((now - movieStart) % duration).toInt())
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        val scale = minOf(w / m.width(), h / m.height()).takeIf { it > 0f } ?: 1f
        canvas.save()
        canvas.translate(paddingLeft + (w - m.width() * scale) / 2f, paddingTop + (h - m.height() * scale) / 2f)
        canvas.scale(scale, scale)
        m.draw(canvas, 0f, 0f)
        canvas.restore()
        if (isShown) postInvalidateOnAnimation()
    }
}
