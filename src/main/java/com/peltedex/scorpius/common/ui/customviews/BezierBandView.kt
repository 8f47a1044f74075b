package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.peltedex.scorpius.R

/**
 * Draws the BASS, MID and TREBLE labels along the bottom edge at 1/6, 1/2 and 5/6 of the width.
 */
class BezierBandView : View {

    var textPaint: Paint? = null
    var frequencyBandArray: Array<String> = arrayOf("BASS", "MID", "TREBLE")



    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    /**
     * Function to initialize paint objects
     */
    private fun initPaints() {

        //custom font
        val customFont = ResourcesCompat.getFont(context, R.font.brown_logitech_pan_regular)
        textPaint = Paint()

        // Set up the text paint
        textPaint!!.style = Paint.Style.FILL
        textPaint!!.color = resources.getColor(R.color.line_indicator_color, null)
        textPaint!!.typeface = customFont
        // Paint text size is in raw pixels and is not scaled by screen density.
        textPaint!!.textSize = 35f
        textPaint!!.strokeWidth = 2f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Height is a tenth of the default measured height.
        setMeasuredDimension(width, height / 10)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Spacing between band labels: a sixth of the view width
        val textMargin = width / 6f

        var i = 0
        // i steps one pixel at a time, and a label draws when i equals its target rounded down
        // to a whole pixel. At width 600, i = 100, 300 and 500 hit all three labels.
        while (i < width.toFloat()) {

            // The x offsets shift each label left of its point. y = height puts the text baseline
            // on the bottom edge.
            if (i == width / 6) canvas.drawText(frequencyBandArray[0], (i - 50).toFloat(), height.toFloat(), textPaint!!)
            if (i == width / 2) canvas.drawText(frequencyBandArray[1], (i - 40).toFloat(), height.toFloat(), textPaint!!)
            if (i == (width - textMargin).toInt()) canvas.drawText(frequencyBandArray[2], (i - 60).toFloat(), height.toFloat(), textPaint!!)
            i += 1
        }
    }

}
