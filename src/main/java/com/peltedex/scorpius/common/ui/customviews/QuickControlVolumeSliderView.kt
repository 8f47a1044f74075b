package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.peltedex.scorpius.R

class QuickControlVolumeSliderView : View {

    private var progressPaint: Paint? = null

    /** View progress out of 100  */
    private var progressPercentage: Int = 0

    protected var volumeChangeListener: OnVolumeChangeListener? = null

    /**
     * Kept empty on both the left and the right of the bars.
     */
    private val screenMargin = 20f;


    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }


    private fun initPaint() {
        progressPaint = Paint()
        progressPaint!!.isAntiAlias = true;
        progressPaint!!.isDither = true;
        progressPaint!!.strokeWidth = 3f;
        progressPaint!!.textAlign = Paint.Align.CENTER;
        progressPaint!!.strokeCap = Paint.Cap.BUTT;
        progressPaint!!.setStyle(Paint.Style.STROKE);
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // the height is a tenth of the default height.
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) / 10
        setMeasuredDimension(width, height)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            canvas.scale(-1f, 1f, width / 2f, height / 2f);
        }
        drawLineProgress(canvas, progressPercentage)
    }

    /**
     * Draw the progress base on the [progressPercentage]
     */
    private fun drawLineProgress(canvas: Canvas, progress: Int) {

        val linesNumbers = 36
        var startPoint: Float
        var startHeight = 40f
        var endHeight = 40f
        // There are 37 lines (0..36), so the first sits at the left margin and the last at width
        // minus the margin. Width 400 gives a spacing of 10, with lines at 20..380.
        val spaceBetweenTwoLines = (width - 2 * screenMargin) / linesNumbers
        val heightGap = 10 / 40f
        val filledLines = Math.round(progress / 2.73f)

        for (i in 0..linesNumbers) {

            startPoint = screenMargin + spaceBetweenTwoLines * i
            startHeight -= heightGap
            endHeight += heightGap

            // The comparison is strict because indexing starts at 0.
            if (i < filledLines)
                progressPaint!!.color = resources.getColor(R.color.white, null);
            else
                progressPaint!!.color = resources.getColor(R.color.microphone_background_progress_color, null);

            if (i == 17)
                canvas.drawLine(startPoint, 30.75f, startPoint, 49.25f, progressPaint!!)
            else
                canvas.drawLine(startPoint, startHeight, startPoint, endHeight, progressPaint!!)

            if(i == 36){
                Log.d("VolumeSlider ","startheight: " + startHeight)
                Log.d("VolumeSlider: ","endHeight: " + endHeight)
            }
        }

        progressPaint!!.textAlign = Paint.Align.CENTER;
    }


    /**
     * This method is used to change the progress value of the seek bar.
     *
     * @param progress is the new progress value.  From 0 to 100 only.
     */
    fun setProgress(progress: Int) {
        // Out-of-range values are dropped with no callback. Accepted values, including repeats,
        // notify the listener before the redraw.
        if (progress in 0..100) {
            progressPercentage = progress;

            if (volumeChangeListener != null) {
                volumeChangeListener!!.onProgressChanged(this, progressPercentage);
            }
            invalidate();
        }
    }


    /**
     * Listener for the progress of the slider.
     */
    interface OnVolumeChangeListener {
        /**
         * This call back will be triggered with all the values of the progress change (including the programmatically changed).
         */
        fun onProgressChanged(volumeSlider: QuickControlVolumeSliderView, progress: Int)

        /**
         * This call back is meant for the end of a touch on the view.
         */
        fun onStopTrackingTouch(volumeSlider: QuickControlVolumeSliderView, progress: Int)
    }

    /**
     * Set the listener for volume changes
     */
    fun setOnProgressChangeListener(listener: OnVolumeChangeListener?) {
        this.volumeChangeListener = listener;
    }
}
