/*
 * Draws a horizontal row of 30 evenly spaced small circles that fill from the start edge in
 * proportion to a 0–100 progress value. The constructors read the accessibility flag and build one
 * shared Paint. setProgress stores a value and invalidates, then onDraw mirrors the canvas for
 * right-to-left layouts and calls drawLineProgress, which recolors that same Paint before each
 * circle. Filled circles are white except the last one, which takes an accent color chosen by the
 * accessibility flag, and the rest use a background color.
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

class MixerSourceVolumeGain : View {

    /**
     * One Paint is reused for every circle, and drawLineProgress switches it between a shader and
     * a plain color for each one, so each branch must set one or the other.
     */
    private var progressPaint: Paint? = null

    /** View progress out of 100  */
    private var progressPercentage: Int = 0

    /**
     * Set once in initPaints and not read from the activity again, so changing the activity's mode
     * later does not affect a view that already exists.
     */
    private var isAccessibilityModeOn = false

    /**
     * Color of the last filled circle when accessibility mode is off; it is read from resources at
     * construction and can be replaced through setAccessibilityOffColor.
     */
    private var accessibilityOffColor =  getResources().getColor(R.color.color_text_blue_bold, null)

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
        // Only a ToolBarBaseActivity context supplies the flag, and any other context leaves
        // accessibility mode off.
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
        // For example, a 400-pixel available height measures to 20 pixels.
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec) / 20
        setMeasuredDimension(width, height)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the canvas around its vertical center, so circle 1 sits at the right edge
            // and the filling grows leftwards.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
        drawLineProgress(canvas, progressPercentage)
    }

    /**
     * Draw the progress base on the [progressPercentage]
     */
    private fun drawLineProgress(canvas: Canvas, progress: Int) {
        val linesNumbers = 30
        var startPoint: Float
        var linearGradient: LinearGradient
        // The integer division happens before toFloat, so a 310-pixel width gives a spacing of 10
        // and circles at x = 10 to 300, with the remainder left at the end.
        val spaceBetweenTwoLines = (width / linesNumbers).toFloat()
        // Each circle stands for about 3.33 percent: progress 50 gives 15.015, which rounds to 15
        // filled, 100 gives 30, and 0 gives none.
        val filledLines = Math.round(progress / 3.33).toInt()
        for (i in 1 until linesNumbers + 1) {
            startPoint = spaceBetweenTwoLines * i
            if (i <= filledLines) {
                if (i == filledLines) {
                    //last filled line
                    if (isAccessibilityModeOn) {
                        // A gradient whose two stops share one color paints a solid color, and
                        // while a shader is set the Paint's own color is not used for the fill.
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
                                accessibilityOffColor,
                                accessibilityOffColor,
                                Shader.TileMode.MIRROR
                        )
                    }
                } else {
                    linearGradient = LinearGradient(
                            0f,
                            0f,
                            width.toFloat(),
                            0f,
                            resources.getColor(R.color.white, null),
                            resources.getColor(R.color.white, null),
                            Shader.TileMode.MIRROR
                    )
                }
                progressPaint!!.shader = linearGradient
            } else {
                // The shader must be cleared because the previous circle may have left one on the
                // shared Paint, and it would override this color.
                progressPaint!!.shader = null
                progressPaint!!.color = resources.getColor(R.color.microphone_background_progress_color, null)

            }
            // With STROKE style and width 3, each circle is drawn as a ring of radius 2 at a fixed
            // y of 17.5, whatever the measured height.
            canvas.drawCircle(startPoint, (20 - 2.5f), 2f, progressPaint!!)
        }
    }


    /**
     * This method is used to change the progress value of the seek bar.
     *
     * @param progress is the new progress value.  From 0 to 100 only.
     */
    fun setProgress(progress: Int) {
        // Values outside 0 to 100 are ignored without notice, keeping the previous progress and
        // skipping the redraw.
        if (progress in 0..100) {
            progressPercentage = progress
            invalidate()
        }

    }

    fun setAccessibilityOffColor(accessibilityOffColor: Int) {
        // There is no invalidate here, so the new color appears at the next draw.
        this.accessibilityOffColor = accessibilityOffColor
    }
}
