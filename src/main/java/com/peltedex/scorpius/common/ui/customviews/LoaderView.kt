/*
 * A circular loading indicator. onDraw strokes a full circle as a track, then a 90 degree arc that
 * starts at the angle last passed to setValue. Callers animate it by calling setValue again and
 * again; each call stores the angle and invalidates the view to force a redraw.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.peltedex.scorpius.R

class LoaderView : View {
    private val strokeWidth = 30
    private var mContext: Context?
    private var animValue: Int

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        animValue = 0
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = Color.GRAY
        paint.color = if (mContext != null) mContext!!.getColor(R.color.scan_loader_color) else Color.GRAY
        paint.strokeCap = Paint.Cap.ROUND
        val rect = RectF()
        // Square bounds taken from width alone, inset by the stroke width on every side. For
        // example, width 300 gives a box from 30 to 270 on both axes.
        rect.set(strokeWidth.toFloat(), strokeWidth.toFloat(), (width - strokeWidth).toFloat(), (width - strokeWidth).toFloat())
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = if (mContext != null) mContext!!.getColor(R.color.color_text_blue_bold) else Color.BLUE
        // Angles are degrees clockwise from the 3 o'clock position, so a value of 0 draws the
        // first quarter downward from the right side.
        canvas.drawArc(rect, animValue.toFloat(), 90f, false, paint)
    }

    fun setValue(animatedValue: Int) {
        this.animValue = animatedValue
        invalidate()
    }
}
