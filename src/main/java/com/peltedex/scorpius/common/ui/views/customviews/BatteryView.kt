/*
 * Draws a battery level as a rectangle filled from the bottom up in proportion to a 0–100 percent,
 * taking its starting percent and charging flag from XML attributes. onMeasure fixes the height
 * from the width and keeps the top 14 percent of it out of the fill area, and onDraw fills the
 * rest when the view is not charging. setPercent, charge and unCharge change this state and call
 * invalidate so the next onDraw shows it.
 */
package com.peltedex.scorpius.common.ui.views.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.peltedex.scorpius.R

class BatteryView(private val mContext: Context, attrs: AttributeSet?) : View(
    mContext, attrs) {
    /**
     * Fill level in percent; setPercent only stores values from 0 to 100.
     */
    private var percent = 0
    /**
     * Y coordinate in pixels where the fill area begins; it is only set in onMeasure, so drawing
     * relies on a measure pass having run first.
     */
    private var percentRectTopMin = 0f
    private var isCharging = false

    /**
     * 画笔
     */
    private val percentPaint = Paint()

    /**
     * 填充包围矩形
     */
    private var percentRect = RectF()

    /**
     * 顶部高度占整体比例
     */
    private val topPaintHeightPercent = 14

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val ta = context
            .obtainStyledAttributes(attrs, R.styleable.BatteryView)
        try {
            // The attributes fall back to 0 percent and not charging when the layout omits them.
            percent = ta.getInt(R.styleable.BatteryView_batteryPercent, 0)
            isCharging = ta.getBoolean(R.styleable.BatteryView_batteryCharging, false)
        } finally {
            // Recycling in finally returns the typed array even if a read throws.
            ta.recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the suggested minimum
        // width when the spec is UNSPECIFIED.
        val width = getDefaultSize(
            suggestedMinimumWidth,
            widthMeasureSpec)
        // The height spec is ignored, so the view always keeps this ratio: a width of 100 gives a
        // height of 180.
        val height =
            (width * 1.8f).toInt()
        setMeasuredDimension(width, height)

        // 计算百分比头部边界
        percentRectTopMin = (topPaintHeightPercent * height / 100).toFloat()
        // A new rect is made on each measure, and drawProgress then moves its top edge on every
        // draw.
        percentRect = RectF(0f, percentRectTopMin, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        if (!isCharging) {
            drawProgress(canvas, percent)
        } else {
            drawCharging(canvas)
        }
    }

    private fun drawCharging(canvas: Canvas) {}

    /**
     * 画填充
     *
     * @param canvas
     * @param percent 当前百分比
     */
    private fun drawProgress(canvas: Canvas, percent: Int) {
        Log.d("BatteryView", "PercentPaint : $percentPaint")
        percentPaint.color = getPercentColor(percent)
        // The empty share of the fill area is measured down from the cap. With a top of 25, a
        // bottom of 180 and 40 percent, 25 + 155 * 60 / 100 = 118, so the fill runs from 118 to
        // 180. At 100 percent the top is 25, and at 0 percent it equals the bottom, so nothing
        // visible is filled.
        percentRect.top = percentRectTopMin + (percentRect.bottom
                - percentRectTopMin) * (100 - percent) / 100.0f
        canvas.drawRect(percentRect, percentPaint)
    }

    private fun getPercentColor(percent: Int): Int {
        // Levels above 20 use the full color, and 20 or below use the other color.
        val percentColor = if (percent > 20) {
            ContextCompat.getColor(mContext, R.color.color_battery_full)
        } else {
            ContextCompat.getColor(mContext, R.color.color_text_blue)
        }
        return percentColor
    }

    /**
     * 充电
     */
    fun charge() {
        isCharging = true
        invalidate()
    }

    /**
     * 停止充电
     */
    fun unCharge() {
        isCharging = false
        invalidate()
    }

    /**
     * 设置百分比
     */
    fun setPercent(per: Int) {
        // Out-of-range values are ignored without a redraw, so the previous level stays on screen.
        if (per <= 100 && per >= 0) {
            percent = per
            invalidate()
        }
    }

    /**
     * 当前百分比
     */
    fun getPercent(): Int {
        return percent
    }

}
