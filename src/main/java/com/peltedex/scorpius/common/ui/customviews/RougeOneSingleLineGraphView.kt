/*
 * Draws a vertical slider for one gain value: a grey track centred horizontally between fixed top
 * and bottom paddings, a blue bar from the track's midpoint to the pointer, a round pointer and,
 * while dragging, a tooltip with the value in dB. The pointer is kept in two linked forms: a pixel
 * Y (linePointerY) and a value in section units above the midpoint (linePointerYint). onDraw turns
 * the section value into pixels while enDiscreteValues is set. onTouchEvent writes the pixel Y
 * during a drag and clears that flag. On release it recomputes the section value and passes it,
 * with the position index, to the listener. onDraw sets the line's X, so it must run once before
 * touches can land on the line.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.common.utils.views.ColorFilterGenerator

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A single-value slider view; its geometry is recomputed from the current width and height on
 * every draw and every touch event.
 */
class RougeOneSingleLineGraphView : View {

    /**
     * Half the view width, set in onDraw; the track is drawn at this X.
     */
    var lineWidth: Float = 0.toFloat()

    private var textPaint: Paint? = null

    private var graphPaint: Paint? = null

    private var pointPaint: Paint? = null

    /**
     * Hexagon Bitmap to be drawn on View
     */
    private lateinit var hexagonBitmap: Bitmap

    private var hexagonTextPaint: Paint? = null
    private var filledBitmapColor: Int = 0



    /**
     * Pixel Y of the pointer; derived from linePointerYint while not dragging, taken straight from
     * the touch while dragging.
     */
    private var linePointerY: Float = 0.toFloat()


    /**
     * lateinit, so it must be set before the first ACTION_UP or ACTION_CANCEL, otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var graphChangeListener: onGraphChangeListener

    private var viewTop: Float = 0.toFloat()


    private var viewBottom: Float = 0.toFloat()

    var lineXPosition: Float = 0.toFloat()

    private var parentView: View? = null

    /**
     * Pointer value in section heights above the midpoint; the default of 6 puts the pointer at
     * the top of a scale whose frequencyBandRange is 6.
     */
    private var linePointerYint = 6f
    var isGraphSelected: Boolean = false

    private val innerPointerCircleRadius = 30.0F
    private val outerPointerCircleRadius = 50.0F

    /**
     * Number of sections above and below the midpoint; discrete_values must stay twice this value,
     * which setFrequencyRange keeps.
     */
    private var frequencyBandRange = 6f

    private var discrete_values = 2 * frequencyBandRange

    /**
     * When true, onDraw places the pointer from linePointerYint; it is false only during a drag.
     */
    private var enDiscreteValues = true

    private var pointerMovingStopped = true

    /**
     * Equals lineXPosition only during a drag, which turns on the tooltip; any negative value,
     * such as this -0.05, means no drag is active.
     */
    private var movingPointer = -0.05f

    /**
     * Vertical inset subtracted from the usable height at both ends; at 0 the sections span the
     * whole area between the paddings.
     */
    private var margin_buffer: Int = 0

    private val topPadding = 170.0f
    private val bottomPadding = 170.0f
    /**
     * Index passed back through onGraphStopTouchTrack so the listener can tell which slider was
     * moved.
     */
    private var position: Int = 0

    var xPoint: Float = 180.0f // initialization

    var isTouchable: Boolean = true

    private var frequencyRangeValue: ArrayList<Int> =
        AppConstants.HEADPHONE_CUSTOM_GRAPh_LABEL_VALUE_ROGUE_ONE
    private var frequencyRange: String = ""
    private var mContext: Context? = null


    /**
     * onGraphStopTouchTrack receives the position index and the final value in section units.
     */
    interface onGraphChangeListener {
        fun onGraphValuesChanged()
        fun onGraphStopTouchTrack(position: Int, yPoint: Float)
    }

    constructor(context: Context) : super(context) {
        mContext = context
        initPaints()
    }

    /**
     * Stores the given value into xPoint before the paints are built.
     */
    constructor(context: Context, xPointValue: Float) : super(context) {
        mContext = context
        xPoint = xPointValue
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initPaints()
    }

    /**
     * Returns a mutable copy of the bitmap, or null when the source or its config is null. In
     * accessibility mode the copy is drawn over itself with a colour filter that
     * ColorFilterGenerator builds from the source toward filledBitmapColor.
     */
    private fun getFilteredBitmap(sourceBitmap: Bitmap?): Bitmap? {
        var resultBitmap: Bitmap? = null

        if (sourceBitmap != null && sourceBitmap.config != null)
            resultBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (context is ToolBarBaseActivity && resultBitmap != null) {
            if ((context as ToolBarBaseActivity).accessiblityMode) {
                val paint = Paint()
                // The filter is built from the original bitmap, while the drawing below goes onto
                // the copy.
                paint.colorFilter = sourceBitmap?.let {
                    ColorFilterGenerator.from(it)
                        .to(filledBitmapColor)
                }
                val canvas = Canvas(resultBitmap)
                canvas.drawBitmap(resultBitmap, 0f, 0f, paint)
            }
        }

        return resultBitmap
    }

    /**
     * Builds the paints once per instance; onDraw only changes their colours afterwards.
     */
    private fun initPaints() {
        // 20 px round-capped stroke shared by the grey track and the blue value bar.
        graphPaint = Paint()
        graphPaint?.style = Paint.Style.STROKE
        graphPaint?.color = resources.getColor(R.color.line_indicator_color, null)
        graphPaint?.strokeCap = Paint.Cap.ROUND
        graphPaint?.strokeWidth = 20.0f

        pointPaint = Paint()
        pointPaint?.style = Paint.Style.FILL
        pointPaint?.isAntiAlias = true
        pointPaint?.color = Color.WHITE
        pointPaint?.strokeWidth = innerPointerCircleRadius
        pointPaint?.isDither = true

        // Paint for the tooltip value text, drawn in the background colour over the tooltip image.
        hexagonTextPaint = Paint()
        val typeface = getContext()?.let { ResourcesCompat.getFont(it, R.font.brown_logitech_pan_regular) }
        hexagonTextPaint?.style = Paint.Style.FILL
        hexagonTextPaint?.color = resources.getColor(R.color.background, null)
        hexagonTextPaint?.typeface = typeface
        hexagonTextPaint?.textSize = 40.0f
        hexagonTextPaint?.strokeWidth = 5.0f

        textPaint = Paint()
        val description_typeface =
            getContext()?.let { ResourcesCompat.getFont(it, R.font.brown_logitech_pan_regular) }
        textPaint?.style = Paint.Style.FILL
        textPaint?.color = resources.getColor(R.color.description_text, null)
        textPaint?.typeface = description_typeface
        textPaint?.textSize = 40.0f
        textPaint?.strokeWidth = 5.0f

    }

    /**
     * Only schedules a redraw; it does not change any value.
     */
    fun setValue() {
        invalidate()
    }

    /**
     * With a view height of 1000, height is 660, sectionHeight is 660 / 12 = 55 and zeroHeight is
     * 330 + 170 = 500; a linePointerYint of 2 then gives linePointerY = 500 - 110 = 390.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = this.height - topPadding - bottomPadding
        viewTop = top.toFloat()
        viewBottom = bottom.toFloat()
        lineWidth = this.width / 2.0f
        lineXPosition = lineWidth
        // The Int conversion drops the fraction of the usable height before dividing by the Float
        // section count, so sectionHeight is a Float.
        val sectionHeight = (height - margin_buffer * 2).toInt() / discrete_values
        val zeroHeight = height / 2 + topPadding

        // Skipped during a drag so the raw touch Y is not snapped back to the stored value.
        if (enDiscreteValues) {
            for (i in 0..9) {
                if (linePointerYint != 0f) {
                    linePointerY = zeroHeight - linePointerYint * sectionHeight
                } else {
                    linePointerY = zeroHeight
                }
            }
        }
        // Draws the frequency label 80 px above the top of the track.
        if (textPaint != null) canvas.drawText(
            frequencyRange, lineWidth - 30,
            (topPadding - 80), textPaint!!
        )

        graphPaint?.color = resources.getColor(R.color.line_indicator_color, null)

        // Grey track from topPadding to topPadding + height; it always spans the full range.
        if (graphPaint != null) canvas.drawLine(
            lineWidth,
            topPadding,
            lineWidth,
            topPadding + height,
            graphPaint!!
        ) //base line

        graphPaint?.color = resources.getColor(R.color.color_blue, null)

        // Blue bar from the midpoint to the pointer; it goes up for positive values and down for
        // negative ones.
        if (graphPaint != null) canvas.drawLine(
            lineWidth,
            zeroHeight,
            lineWidth,
            linePointerY,
            graphPaint!!
        ) //current value line

        if (isTouchable) {
            var textYBuffer = 0
            // Pushes the pointer 20 px down when the value is above the top of the scale.
            if (linePointerYint > frequencyBandRange) {
                textYBuffer = 20
            }
            // The tooltip and the grey outer ring appear only while a drag is active on this line;
            // the else branch draws only the white inner circle.
            if (lineXPosition == movingPointer && movingPointer >= 0) {
                pointPaint?.color = Color.GRAY //outer pointer

                if (pointPaint != null) canvas.drawCircle(
                    lineWidth,
                    linePointerY + textYBuffer,
                    outerPointerCircleRadius,
                    pointPaint!!
                )
                pointPaint?.color = Color.WHITE //inner pointer

                if (pointPaint != null) canvas.drawCircle(
                    lineWidth,
                    linePointerY + textYBuffer,
                    innerPointerCircleRadius,
                    pointPaint!!
                )

                // When stopped the shown value is frequencyBandRange - linePointerYint, so 2 gives
                // 4. While moving it is frequencyBandRange minus the sections down from
                // topPadding, so a pointer 110 px below topPadding with 55 px sections also gives
                // 6 - 2 = 4.
                val yValueForText =
                    if (pointerMovingStopped) -(linePointerYint - frequencyBandRange) else -((linePointerY - topPadding) / sectionHeight - frequencyBandRange)

                // Locale.US fixes the decimal point, and "#.#" keeps at most one decimal: 3.0
                // becomes "3" and -1.37 becomes "-1.4".
                val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
                val formattedValue = decimalFormat.format(yValueForText)
                val valueStringWithUnit = when {
                    yValueForText == 0f -> "${formattedValue}dB"
                    yValueForText < 0 -> "${formattedValue}dB"
                    else -> "${formattedValue}dB"
                }


                // Positive values use the upward tooltip placed above the pointer; zero and
                // negative values use the downward one placed below it.
                if (yValueForText > 0) {
                    val drawable = mContext?.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.ic_tooltip_up
                        )
                    }
                    drawable?.let {
                        // The drawable is rasterised again on every draw; both text calls then
                        // take offsets from this bitmap's size.
                        hexagonBitmap = it.toBitmap()

                        canvas.drawBitmap(
                            hexagonBitmap,
                            lineWidth - hexagonBitmap.width / 2,
                            linePointerY - (2 * hexagonBitmap.height) + 70,
                            null
                        )
                    }

                    hexagonTextPaint?.let {
                        canvas.drawText(
                            valueStringWithUnit,
                            lineWidth - hexagonBitmap.width * 0.2f - 30,
                            linePointerY - (hexagonBitmap.height * 1.35f) + 60,
                            it
                        )
                    }
                } else {
                    // Same layout as the positive case, but mirrored below the pointer with
                    // different pixel offsets.
                    val drawable = mContext?.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.ic_tooltip_down
                        )
                    }
                    drawable?.let {
                        hexagonBitmap = it.toBitmap()
                        canvas.drawBitmap(
                            hexagonBitmap,
                            lineWidth - hexagonBitmap.width / 2,
                            linePointerY + (hexagonBitmap.height * 1.35f) - 90,
                            null
                        )
                    }

                    hexagonTextPaint?.let {
                        canvas.drawText(
                            valueStringWithUnit,
                            lineWidth - hexagonBitmap.width * 0.2f - 20,
                            linePointerY + (hexagonBitmap.height * 1.35f) - 10,
                            it
                        )
                    }
                }
            } else {
                pointPaint?.color = Color.WHITE

                if (pointPaint != null) canvas.drawCircle(
                    lineWidth,
                    linePointerY + textYBuffer,
                    innerPointerCircleRadius,
                    pointPaint!!
                )
            }
        }
    }

    /**
     * Returns true only for a consumed move or a release, so a down or move outside the accepted
     * area is not claimed by this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchable) {
            return false
        }
        val x = event.x
        val y = event.y
        // Same geometry as onDraw, so the pixel-to-section conversion here matches how the pointer
        // is drawn.
        val height = this.height - topPadding - bottomPadding
        val sectionHeight = (height - margin_buffer * 2).toInt() / discrete_values
        val zeroHeight = height / 2 + topPadding
        Log.i("graph", " event id ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {

                // Keeps a scrolling parent from taking over the gesture once a finger is down on
                // the slider.
                parent.requestDisallowInterceptTouchEvent(true)

                if (x <= (lineWidth + 90.0f) || x > (lineWidth - 90.0f)) {
                    if (y <= (linePointerY + 90.0f) || y > (linePointerY - 90.0f)) {
                        // Accepts touches within 90 px on either side of the line; lineXPosition
                        // is 0 until the first onDraw.
                        if (x <= (lineXPosition + 90.0f) && x > (lineXPosition - 90.0f)) {
                            // only accept touches within the vertical drawing area
                            if (y < (height + topPadding - margin_buffer) && y > (margin_buffer + bottomPadding)) {
                                Log.i("graph", "inside if event id ${event.action}")
                                // Follows the finger directly, so values between section marks are
                                // kept during the drag.
                                linePointerY = y
                                // With zeroHeight 500 and sectionHeight 55, a touch at y = 390
                                // gives (500 - 390) / 55 = 2.
                                linePointerYint = (zeroHeight - y) / sectionHeight
                                // Matching lineXPosition turns on the tooltip in onDraw.
                                movingPointer = lineXPosition
                                pointerMovingStopped = false
                                enDiscreteValues = false

                                invalidate()
                                return true
                            }
                        }
                    }
                }
                return false
            }
            // A cancel is handled like a release, so the listener still gets the last value.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                Log.i("graph", "Action up")
                isGraphSelected = false
                // A negative value fails the movingPointer >= 0 test in onDraw, which hides the
                // tooltip.
                movingPointer = -0.05f
                // Turns the last pixel Y back into section units, so the redraw and the listener
                // both see the dragged value.
                linePointerYint = (zeroHeight - linePointerY) / sectionHeight

                // Set again after the recompute so onDraw rebuilds linePointerY from the new
                // value.
                enDiscreteValues = true
                pointerMovingStopped = true
                this.invalidate()
                graphChangeListener.onGraphStopTouchTrack(position, linePointerYint)
                return true
            }
        }
        return false
    }


    fun setOnGraphChangeListener(graphChangeListener: onGraphChangeListener) {
        this.graphChangeListener = graphChangeListener
    }

    /**
     * Changing the range rescales the sections: a range of 12 gives 24 sections, so each one is
     * half as tall as with 6.
     */
    fun setFrequencyRange(values: Float) {
        frequencyBandRange = values
        discrete_values = (2 * frequencyBandRange)

        invalidate()
    }

    /**
     * Takes effect only while no drag is active, since onDraw ignores linePointerYint until the
     * finger is lifted.
     */
    fun setYValue(value: Float) {
        linePointerYint = value
        invalidate()
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Does not invalidate, so the new label shows at the next redraw.
     */
    fun setFrequencyValue(freq: String) {
        frequencyRange = freq
    }

}
