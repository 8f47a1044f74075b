package com.peltedex.scorpius.common.utils.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import com.peltedex.scorpius.common.ui.callback.OnBlurCompleteListener

/**
 * Takes a blurred picture of an activity's screen (execute) and later shows it as the background
 * of another screen (setBackground), with the alpha and filter colour set before.
 */
class BlurBehind private constructor() {

    private var blurred: Bitmap? = null
    private var alpha = 255
    private var filterColor = 0

    /**
     * Draws the activity's window content, blurs it and keeps it, then tells the listener.
     */
    fun execute(activity: Activity, listener: OnBlurCompleteListener) {
        val view = activity.window.decorView
        if (view.width > 0 && view.height > 0) {
            val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(shot))
            blurred = try {
                Blur.apply(activity, shot)
            } catch (e: RuntimeException) {
                // Without RenderScript the picture is kept unblurred, at the same halved size.
                Bitmap.createScaledBitmap(shot, shot.width / 2, shot.height / 2, true)
            }
        }
        listener.onBlurComplete()
    }

    /** Alpha 0..255 of the background shown by setBackground. */
    fun withAlpha(alpha: Int): BlurBehind {
        this.alpha = alpha
        return this
    }

    /** Colour laid over the background shown by setBackground; 0 lays none. */
    fun withFilterColor(filterColor: Int): BlurBehind {
        this.filterColor = filterColor
        return this
    }

    /**
     * Shows the last picture taken by execute as the activity's window background; without one the
     * background stays as it is.
     */
    fun setBackground(activity: Activity) {
        val bitmap = blurred ?: return
        val drawable = BitmapDrawable(activity.resources, bitmap)
        drawable.alpha = alpha
        if (filterColor != 0) {
            drawable.colorFilter = PorterDuffColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP)
        }
        activity.window.setBackgroundDrawable(drawable)
    }

    companion object {
        private val instance = BlurBehind()

        @JvmStatic
        fun getInstance(): BlurBehind = instance
    }
}
