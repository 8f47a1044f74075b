package com.peltedex.scorpius.common.ui.customviews.advGraph.graph

import android.content.Context
import android.util.TypedValue

/**
 * Unit conversions and screen measures for the graph views.
 */
object UIUtils {

    /**
     * Converts a length in dp to pixels at the context's display density.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Width of the current display in pixels.
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
