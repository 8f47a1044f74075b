/*
 * Draws a vertical stroke in the grid line colour at mX, from mY down to mBottom, over whatever
 * the CustomDrawable base draws.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.peltedex.scorpius.R

class VerticalLine(context: Context) : CustomDrawable(context, R.drawable.vertical_gradient_line) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.eq_grid_line)
        // The stroke width comes from a dimension resource, rounded to whole pixels.
        strokeWidth = context.resources.getDimensionPixelSize(R.dimen._2sdp).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawLine(mX.toFloat(), mY.toFloat(), mX.toFloat(), mBottom.toFloat(), paint)
    }
}
