/*
 * Draws 40 vertical bars across the view whose lengths grow with their index, filling from the
 * start edge in proportion to a 0–100 progress value. Construction reads the accessibility flag
 * and builds one shared Paint. setProgress stores the value and invalidates, and onDraw mirrors
 * the canvas for right-to-left layouts before drawLineProgress recolors that Paint bar by bar.
 * Filled bars use cyan in accessibility mode and blue otherwise, and unfilled bars use a
 * background color.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity

class MixerVolumeGain : View {

    /**
     * Shared by all bars, each bar sets either a shader or, after clearing it, a plain color.
     */
    private var progressPaint: Paint? = null

    /** View progress out of 100  */
    private var progressPercentage: Int = 0

    private var isAccessibilityModeOn = false

    constructor(context: Context) : super(context) {
        initPaints(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints(context)
    }


    /**
     * This is for to define the base paint to be edited during drawing.
     * @param context is used to read the accessibility mode.
     */
    private fun initPaints(context: Context) {
        // Read once at construction, and only a ToolBarBaseActivity context can turn accessibility
        // mode on.
        isAccessibilityModeOn = if (context is ToolBarBaseActivity) context.accessiblityMode else false
        progressPaint = Paint()
        progressPaint!!.isAntiAlias = true
        progressPaint!!.isDither = true
        progressPaint!!.style = Paint.Style.STROKE
        progressPaint!!.color = Color.RED
        progressPaint!!.strokeCap = Paint.Cap.BUTT
        progressPaint!!.strokeWidth = 3f
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // the height is a twentieth of the default height.
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The height is one twentieth of the size from getDefaultSize, so 800 pixels becomes 40.
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) / 20
        setMeasuredDimension(width, height)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Flips the canvas horizontally around its center, so bar 1 is drawn at the right edge
            // in right-to-left layouts.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
        drawLineProgress(canvas, progressPercentage)
    }

    /**
     * Draw the progress base on the [progressPercentage]
     */
    private fun drawLineProgress(canvas: Canvas, progress: Int) {
        val linesNumbers = 40
        var startPoint: Float
        var linearGradient: LinearGradient
        // The integer division happens first, so a width of 410 gives a spacing of 10 and bars at
        // x = 10 to 400.
        val spaceBetweenTwoLines = (width / linesNumbers).toFloat()
        // Each bar stands for 2.5 percent: progress 50 gives 20 filled bars, 99 gives 39.6 rounded
        // to 40, and 0 gives none.
        val filledLines = Math.round(progress / (100.0 / linesNumbers)).toInt()
        for (i in 1 until linesNumbers + 1) {
            startPoint = spaceBetweenTwoLines * i
            if (i <= filledLines) {
                if (isAccessibilityModeOn) {
                    linearGradient = LinearGradient(
                            0f,
                            0f,
                            width.toFloat(),
                            0f,
                            resources.getColor(R.color.color_text_cyan, null),
                            resources.getColor(R.color.color_text_cyan, null),
                            Shader.TileMode.MIRROR
                    )
                } else {
                    linearGradient = LinearGradient(
                            0f,
                            0f,
                            width.toFloat(),
                            0f,
                            resources.getColor(R.color.color_text_blue, null),
                            resources.getColor(R.color.color_text_blue, null),
                            Shader.TileMode.MIRROR
                    )
                }
                progressPaint!!.shader = linearGradient
            } else {
                // The shader must be cleared, or one left from a filled bar would override this
                // color.
                progressPaint!!.shader = null
                progressPaint!!.color = resources.getColor(R.color.microphone_background_progress_color, null)

            }

            if (i == 20) {
                // Bar 20 runs from y = 20 - 400 = -380 down to 40, so it covers the whole view
                // height as a tall marker.
                canvas.drawLine(startPoint, (20 - i * 20).toFloat(), startPoint, 40f, progressPaint!!)
            } else {
                // The other bars are centered on y = 20 with length i, so bar 10 spans 15 to 25
                // and bar 40 spans 0 to 40.
                canvas.drawLine(startPoint, 20 - .5f * i, startPoint, 20 + .5f * i, progressPaint!!)
            }
        }
    }


    /**
     * This method is used to change the progress value of the seek bar.
     *
     * @param progress is the new progress value.  From 0 to 100 only.
     */
    fun setProgress(progress: Int) {
        // Out-of-range values are dropped with no redraw, keeping the previous progress.
        if (progress in 0..100) {
            progressPercentage = progress
            invalidate()
        }

    }
}
