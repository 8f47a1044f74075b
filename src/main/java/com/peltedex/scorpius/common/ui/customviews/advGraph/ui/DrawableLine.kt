/*
 * Paints a drawable resource over its rectangle and then strokes a horizontal line along the
 * rectangle's top edge. It also carries an integer value, which is given directly or read from an
 * integer resource.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.peltedex.scorpius.R

class DrawableLine : CustomDrawable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Only the constructors set this, so it is read-only to other code.
     */
    var value: Int = 0
        private set

    constructor(value: Int, context: Context, drawableResourceId: Int) : super(
            context,
            drawableResourceId
    ) {
        paint.style = Paint.Style.STROKE
        this.value = value
        paint.color = ContextCompat.getColor(context, R.color.eq_horizontal_center_line)
        paint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._2sdp).toFloat()
    }

    constructor(context: Context, drawableResourceId: Int, valueResourceId: Int) : super(
            context,
            drawableResourceId
    ) {
        paint.style = Paint.Style.STROKE
        this.value = context.resources.getInteger(valueResourceId)
        paint.color = ContextCompat.getColor(context, R.color.eq_horizontal_center_line)
        paint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._2sdp).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both ends use mY, so the line runs along the top edge whatever mBottom is. The stroke is
        // centred on that edge; a 4 px stroke, for example, covers 2 px above and 2 px below it.
        canvas.drawLine(mX.toFloat(), mY.toFloat(), mRight.toFloat(), mY.toFloat(), paint)
    }
}
