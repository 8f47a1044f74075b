/*
 * A horizontal sidetone level meter made of 41 vertical ticks. Ticks up to the current progress
 * are painted in the sidetone color and the rest in a background color. setProgress accepts values
 * from 0 to 100, tells the registered listener and invalidates, and onDraw then repaints through
 * drawLineProgress. The highlight color is read from the hosting ToolBarBaseActivity when the view
 * is built, before the paints are created. Touch events are not consumed, so the level changes
 * only through setProgress.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity

import kotlin.math.roundToInt

class MixAmpProSideToneView : View {

    private lateinit var progressPaint: Paint
    /**
     * Stays 0, which is fully transparent, when the context is not a ToolBarBaseActivity.
     */
    private var progressPaintColor: Int = 0
    private var hexagonPaintColor: Int = 0
    private lateinit var hexagonPaint: Paint
    private var progressPercentage: Int = 0
    private var prevProgress: Int = 0
    protected var sidetoneChangeListener: OnSidetoneChangeListener? = null
    private var linePointerX = 20f
    private var linePointerY = 35f
    private val screenMargin = 20f

    constructor(context: Context) : super(context) {
        // Colors must be read before initPaints, which copies them into the paints.
        initColors()
        initPaints()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initColors()
        initPaints()
        linePointerY = 35f
    }

    private fun initColors() {
        if (context is ToolBarBaseActivity) {
            Log.d("Sidetone", "This context of toolbarBaseActivity")
            progressPaintColor = (context as ToolBarBaseActivity).getSideToneColor()
            hexagonPaintColor = (context as ToolBarBaseActivity).getSideToneColor()
        }
    }

    private fun initPaints() {

        progressPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            color = progressPaintColor
            strokeCap = Paint.Cap.BUTT
            strokeWidth = 3f
        }
        hexagonPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            color = hexagonPaintColor
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Height is one tenth of the default size the parent allows; for example, 800 available
        // becomes 80.
        val height: Int = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) / 10
        setMeasuredDimension(width, height)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the drawing around the center, so in right-to-left layouts the meter fills
            // from the right.
            canvas.scale(-1f, 1f, width.toFloat() / 2, height.toFloat() / 2)
        }
        drawLineProgress(canvas, progressPercentage)
        // Maps progress to an x position inside the margins; for example, width 440 and progress
        // 50 gives 50/100 * 400 + 20 = 220.
        linePointerX = progressPercentage / 100f * (width.toFloat() - screenMargin * 2) + screenMargin
        prevProgress = progressPercentage
    }

    private fun drawLineProgress(canvas: Canvas, progress: Int) {
        var startY: Float
        var endY: Float
        for (i in 0..40) {
            // Gap between ticks spread across the width minus both margins. For example, width 440
            // gives 10, so tick i sits at x = 20 + 10i.
            val ratio = (width - screenMargin * 2) / 40
            val xPos = screenMargin + ratio * i.toFloat()
            // Every tenth tick (0, 10, 20, 30, 40) runs from y 15 to 55; the others are shorter,
            // from 30 to 40.
            if (i % 10 == 0) {
                startY = 55f
                endY = 15f
            } else {
                startY = 40f
                endY = 30f
            }
            // Each tick stands for 2.5 percent. For example, progress 50 rounds to 20 and lights
            // ticks 0 to 20, while progress 100 lights all 41.
            if (i <= (progress / 2.5f).roundToInt()) {
                // Tick 0 always passes the test above, so zero progress gets its own case to keep
                // that tick in the background color.
                if (progress == 0) {
                    progressPaint.color = resources.getColor(R.color.microphone_background_progress_color, null)
                } else {
                    progressPaint.color = progressPaintColor
                }
            } else {
                progressPaint.color = resources.getColor(R.color.microphone_background_progress_color, null)
            }
            canvas.drawLine(xPos, startY, xPos, endY, progressPaint)
        }
    }

    fun setProgress(progress: Int) {
        // Values outside 0 to 100 are dropped without telling the listener.
        if (progress in 0..100) {
            this.progressPercentage = progress
            sidetoneChangeListener?.onProgressChanged(this, progressPercentage)
            invalidate()
        }
    }

    private fun animateThumb(startProgress: Int, stopProgress: Int) {
        ValueAnimator.ofInt(startProgress, stopProgress).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                setProgress(animatedValue)
            }
        }.start()
    }

    fun setOnProgressChangeListener(listener: OnSidetoneChangeListener?) {
        sidetoneChangeListener = listener
    }

    interface OnSidetoneChangeListener {
        fun onProgressChanged(sideToneView: MixAmpProSideToneView, progress: Int)
        fun onStopTrackingTouch(sideToneView: MixAmpProSideToneView, progress: Int)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves every gesture to the parent, so this method never calls the
        // listener's touch callbacks.
        return false
    }
}
