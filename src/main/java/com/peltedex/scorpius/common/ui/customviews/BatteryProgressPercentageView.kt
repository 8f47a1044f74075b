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

/**
 * Read-only gauge. It draws 41 ticks between 20 px side margins, and setProgress moves the value
 * within 0 to 100.
 */
class BatteryProgressPercentageView : View {

    private lateinit var progressPaint: Paint
    private lateinit var hexagonPaint: Paint

    private var linePointerX = 20f
    private var linePointerY = 35f
    private var progressPaintColor: Int = 0
    private var hexagonPaintColor: Int = 0
    private var progressPercentage: Int = 0
    protected var sidetoneChangeListener: OnSidetoneChangeListener? = null
    private var prevProgress: Int = 0
    private val screenMargin = 20f

    constructor(context: Context) : super(context) {
        // initColors must run before initPaints, which copies the colour fields into the paints.
        initColors()
        initPaints()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initColors()
        initPaints()
        linePointerY = 35f
    }

    /**
     * Function to initialize colors
     */
    private fun initColors() {
        // Colours come from sideToneColor only when the view's context is a ToolBarBaseActivity;
        // otherwise both stay 0, which is fully transparent.
        if (context is ToolBarBaseActivity) {
            Log.d("Sidetone", "This context of toolbarBaseActivity")
            progressPaintColor = (context as ToolBarBaseActivity).getSideToneColor()
            hexagonPaintColor = (context as ToolBarBaseActivity).getSideToneColor()
        }
    }

    /**
     * Function to initialize paint objects
     */
    private fun initPaints() {

        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.isDither = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color =  progressPaintColor
        progressPaint.strokeCap = Paint.Cap.BUTT
        progressPaint.strokeWidth = 3f

        hexagonPaint = Paint()
        hexagonPaint.isAntiAlias = true
        hexagonPaint.isDither = true
        hexagonPaint.style = Paint.Style.FILL_AND_STROKE
        hexagonPaint.color =  hexagonPaintColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Height is a tenth of the default measured height; a 600 px spec gives 60 px.
        setMeasuredDimension(width, height / 10 )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

             drawLineProgress(canvas, progressPercentage)
        // Maps 0 to 100 onto the tick span. At width 440, progress 50 gives 0.5 × 400 + 20 = 220.
        val percentage = progressPercentage / 100f
        linePointerX = percentage * (width - (screenMargin * 2)) + screenMargin
        prevProgress = progressPercentage
    }

    /**
     * Function to draw the progress line
     */
    private fun drawLineProgress(canvas: Canvas, progress: Int) {
        // 41 ticks give 40 equal gaps, so tick 0 sits at x = 20 and tick 40 at width − 20.
        val numTicks = 41
        val tickHeightLarge = 45f
        val tickHeightSmall = 15f

        val marginVerticalLine = Math.round(progress / 2.5f)

        for (i in 0 until numTicks) {
            val x = screenMargin + (i.toFloat() * ((width - (screenMargin * 2)) / 40f))
            // Lines run from y = 55 to tickHeight, so every tenth tick (height 15) is 40 px long
            // and the others 10 px.
            val tickHeight = if (i % 10 == 0) tickHeightSmall else tickHeightLarge
            // Ticks up to the mapped level use the progress colour; the rest use the resource colour.
            progressPaint.color = if (progress > 0 && i <= marginVerticalLine) progressPaintColor
                else resources.getColor(R.color.microphone_background_progress_color, null)

            // Draw the vertical line
            canvas.drawLine(x, 55f, x, tickHeight, progressPaint)
        }
    }

    // Method to set the progress and update the view
    fun setProgress(newProgress: Int) {
        // Values outside 0 to 100 are dropped with no store, listener call or redraw.
        if (newProgress in 0..100) {
            progressPercentage = newProgress
            // Fires on every accepted value, even one equal to the current progress, before the
            // redraw.
            sidetoneChangeListener?.onProgressChanged(this, progressPercentage)
            invalidate() // Invalidate the view to trigger a redraw
        }
    }

    /**
     * Each animated step goes through setProgress, so the listener sees every intermediate value.
     */
    private fun animateThumb(start: Int, end: Int) {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Int
            this@BatteryProgressPercentageView.setProgress(progress)
        }
        animator.start()
    }

    /**
     * Sets the progress listener
     *
     * @param listener the listener to attach
     */
    fun setOnProgressChangeListener(listener: OnSidetoneChangeListener?) {
        sidetoneChangeListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves touches to the parent, so this class never calls
        // onStopTrackingTouch.
        return false // Ignore touch events (disable dragging)
    }

    /**
     * Listener for receiving progress update notifications from the gauge.
     */
    interface OnSidetoneChangeListener {
        /**
         * Called when the progress has updated.
         *
         * @param sideToneView  The gauge that received progress changed.
         * @param progress            The progress
         */
        fun onProgressChanged(sideToneView: BatteryProgressPercentageView, progress: Int)

        /**
         * Called when the user has stopped touching the gauges dial.
         *
         * @param sideToneView   The gauge that received touch events.
         * @param progress             The last progress that was selected.
         */
        fun onStopTrackingTouch(sideToneView: BatteryProgressPercentageView, progress: Int)
    }
}
