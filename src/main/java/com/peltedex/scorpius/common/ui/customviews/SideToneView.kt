/*
 * Draws a horizontal slider made of tick marks, with a hexagonal thumb, for a progress value from
 * 0 to 100. Each draw colours the ticks up to the current progress and places the thumb in
 * proportion between two side margins. A touch-down or drag inside a vertical band around the
 * thumb turns the finger's x into a percentage. A touch-down also animates from the last drawn
 * value through setProgress, which notifies the listener and redraws, and lifting the finger
 * reports the last touched value. When the context is a ToolBarBaseActivity, both colours come
 * from it; otherwise they stay 0.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity

class SideToneView : View {

    private var linePointerX = 20.0f
    /**
     * Fixed centre y of the thumb, which also centres the band that accepts touches.
     */
    private var linePointerY = 35.0f

    /**
     * The progress of the last completed draw, used as the start value when a touch-down animates
     * the thumb.
     */
    private var prevProgress = 0

    private var activeThumbAnimator: ValueAnimator? = null

    private var progressPaint: Paint? = null
    private var hexagonPaint: Paint? = null

    private var progressPaintColor: Int = 0
    private var hexagonPaintColor: Int = 0
    private var progressPercentage = 0
    /**
     * Set only by touch handling, not by setProgress, so ACTION_UP reports where the finger put
     * the thumb rather than an animation frame.
     */
    private var progressCommand = progressPercentage
    private val screenMargin = 20f

    protected var sidetoneChangeListener: OnSidetoneChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Colours must be set before initPaints, because the paints copy them when they are
        // created.
        initColors()
        initPaints()
        linePointerY = 35f

    }

    constructor(context: Context) : super(context) {
        initColors()
        initPaints()
    }

    /**
     * This changes neither the paint nor the display at once; drawLineProgress reapplies this
     * colour to each tick on the next draw.
     */
    fun setProgressPaintColor(progressPaintColor: Int) {
        this.progressPaintColor = progressPaintColor
    }

    fun setHexagonPaintColor(hexagonPaintColor: Int) {
        this.hexagonPaintColor = hexagonPaintColor
        hexagonPaint?.color = hexagonPaintColor
        invalidate()
    }

    private fun initColors() {
        if (context is ToolBarBaseActivity) {
            Log.d("Sidetone", "This context of toolbarBaseActivity")
            progressPaintColor = (context as ToolBarBaseActivity).getSideToneColor()
            hexagonPaintColor = (context as ToolBarBaseActivity).getSideToneColor()
        }
    }

    private fun initPaints() {
        progressPaint = Paint()
        progressPaint!!.isAntiAlias = true
        progressPaint!!.isDither = true
        progressPaint!!.style = Paint.Style.STROKE
        progressPaint!!.color = progressPaintColor
        progressPaint!!.strokeCap = Paint.Cap.BUTT
        progressPaint!!.strokeWidth = 3f

        hexagonPaint = Paint()
        hexagonPaint!!.isAntiAlias = true
        hexagonPaint!!.isDither = true
        hexagonPaint!!.style = Paint.Style.FILL_AND_STROKE
        hexagonPaint!!.color = hexagonPaintColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view takes a tenth of the height it is offered
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) / 10
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = this.width

        drawLineProgress(canvas, progressPercentage)

        val percents =  progressPercentage / 100f
        linePointerX = (viewWidth - 2*screenMargin) * percents + screenMargin
        drawhexagon(canvas, linePointerX, linePointerY, 20)

        prevProgress = progressPercentage
    }


    /**
     * For side 20, the half width is about 17.32 and the half side is 10, so the hexagon's points
     * sit at y-20 and y+20. The centre line uses progressPaint, which still holds the colour of
     * the last tick drawn.
     */
    protected fun drawhexagon(canvas: Canvas,x: Float, y: Float, side: Int) {
        val halfSide = (side / 2).toFloat()
        val halfWidth = (side * Math.sqrt(3.0) / 2).toFloat()

        val upperArrowStartY = y - side
        val bottomArrowEndY = y + side

        canvas.drawLine(x, upperArrowStartY, x, bottomArrowEndY, progressPaint!!)
        canvas.drawLine(x, upperArrowStartY, x, bottomArrowEndY, progressPaint!!)
        val path = Path()
        path.reset()

        val leftX = x - halfWidth
        val rightX = x + halfWidth
        val upperY = y - halfSide
        val lowerY = y + halfSide

        path.moveTo(leftX, upperY)
        path.lineTo(leftX, lowerY)
        path.lineTo(x, bottomArrowEndY)
        path.lineTo(rightX, lowerY)
        path.lineTo(rightX, upperY)
        path.lineTo(x, upperArrowStartY)
        path.lineTo(leftX, upperY)

        canvas.drawPath(path, hexagonPaint!!)
    }


    /**
     * The 41 ticks are spaced (width - 40) / 40 apart. Ticks 0, 10, 20, 30 and 40 are long (y 15
     * to 55), and the rest are short (y 30 to 40).
     */
    private fun drawLineProgress(canvas: Canvas, progress: Int) {

        val marksNumber = 41

        for (i in 0 until marksNumber) {

            val lineProgressX = screenMargin + i.toFloat() * ((width - 2 * screenMargin) / (marksNumber - 1))

            val lineStartY: Int
            val lineStopY: Int

            if (i % 10 == 0) {
                lineStartY = 55
                lineStopY = 15
            } else {
                lineStartY = 40
                lineStopY = 30
            }

            // Each tick stands for 2.5 percent, so a progress of 50 colours ticks 0 through 20;
            // tick 0 is coloured even at a progress of 0.
            if (i <= Math.round(progress / 2.5f)) {
                progressPaint!!.color = progressPaintColor
            } else {
                progressPaint!!.color = resources.getColor(R.color.microphone_background_progress_color, null)
            }

            canvas.drawLine(lineProgressX.toFloat(), lineStartY.toFloat(), lineProgressX.toFloat(), lineStopY.toFloat(), progressPaint!!)
        }
    }

    /**
     * Values outside 0..100 are ignored. Each accepted call notifies the listener, including every
     * animation frame.
     */
    fun setProgress(progress: Int) {
        if (progress in 0..100) {
            progressPercentage = progress
            if (sidetoneChangeListener != null)
                sidetoneChangeListener!!.onProgressChanged(this, progressPercentage)
            invalidate()
        }

    }

    /**
     * The band accepts a touchY above -65 and at most 135. The x position is clamped to the
     * margins before it is converted. Example: width 440 and touchX 130 give 110 / 400 * 100 =
     * 27.5, which rounds to 28.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        var touchX = event.x
        val touchY = event.y
        val touchMargin = 100

        val screenMinValueX = screenMargin
        val screenMaxValueX = width.toFloat() - screenMargin

        val pointerVerticalMin = linePointerY - touchMargin
        val pointerVerticalMax = linePointerY + touchMargin



        when (event.action) {
            // Returning false for a touch-down outside the band means the view is not sent the
            // rest of that gesture.
            MotionEvent.ACTION_DOWN -> if (touchY > pointerVerticalMin && touchY <= pointerVerticalMax) {

                linePointerX = touchX

                if (touchX < screenMinValueX)
                    touchX = screenMinValueX
                else if (touchX > screenMaxValueX)
                    touchX = screenMaxValueX

                linePointerX = touchX

                val progressPrevious = progressPercentage

                if (sidetoneChangeListener != null)
                    // The listener receives the value from before this touch; the new value
                    // reaches it through the animation's setProgress calls.
                    sidetoneChangeListener!!.onProgressChanged(this, progressPrevious)

                progressPercentage = Math.round((linePointerX - screenMargin) / ((width - 2 * screenMargin)) * 100)
                progressCommand = progressPercentage


                invalidate()

                // progressPercentage already holds the target, so the animation steps from the
                // last drawn value up to it, and each frame calls setProgress.
                animateThumb(prevProgress, progressPercentage)

                return true
            }

            MotionEvent.ACTION_MOVE -> if (touchY > pointerVerticalMin && touchY <= pointerVerticalMax) {

                // Cancelling the animation stops its frames from overwriting the position the
                // finger sets.
                activeThumbAnimator?.cancel()

                linePointerX = touchX

                if (touchX < screenMinValueX)
                    touchX = screenMinValueX
                else if (touchX > screenMaxValueX)
                    touchX = screenMaxValueX

                linePointerX = touchX

                val progressPrevious = progressPercentage

                if (sidetoneChangeListener != null)
                    sidetoneChangeListener!!.onProgressChanged(this, progressPrevious)
                progressPercentage = Math.round((linePointerX - screenMargin) / ((width - 2 * screenMargin)) * 100)
                progressCommand = progressPercentage


                invalidate()
                return true
            }

            // This reports the final touched value, but the event is not consumed, because the
            // method falls through to return false.
            MotionEvent.ACTION_UP ->  if (this.sidetoneChangeListener != null)
                sidetoneChangeListener!!.onStopTrackingTouch(this, progressCommand)
        }

        return false
    }


    /**
     * Any earlier animation is cancelled first, so only one animation drives setProgress at a
     * time.
     */
    private fun animateThumb(startProgress: Int, stopProgress: Int) {
        activeThumbAnimator?.cancel()
        val thumbAnimator = ValueAnimator.ofInt(startProgress, stopProgress)
        activeThumbAnimator = thumbAnimator

        thumbAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            setProgress(animatedValue)
        }
        thumbAnimator.start()
    }

    /**
     * Replaces any earlier listener, and null removes it.
     */
    fun setOnProgressChangeListener(l: OnSidetoneChangeListener?) {
        sidetoneChangeListener = l
    }


    interface OnSidetoneChangeListener {

        fun onProgressChanged(sidetoneSeekBar: SideToneView, progress: Int)

        fun onStopTrackingTouch(sidetoneSeekBar: SideToneView, progress: Int)
    }

}
