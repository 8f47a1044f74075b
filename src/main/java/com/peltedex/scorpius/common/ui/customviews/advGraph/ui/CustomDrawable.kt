/*
 * Fills a rectangle with a drawable resource when asked to draw; the rectangle comes from the base
 * class coordinates, and a resource that fails to load draws nothing.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

open class CustomDrawable(context: Context, drawableResourceId: Int) : CustomDrawer() {

    private val drawable: Drawable? = ContextCompat.getDrawable(context, drawableResourceId)

    override fun onDraw(canvas: Canvas) {
        // Bounds are reset on every draw, so coordinate changes take effect on the next draw.
        drawable?.bounds = Rect(mX, mY, mRight, mBottom)
        drawable?.draw(canvas)
    }
}
