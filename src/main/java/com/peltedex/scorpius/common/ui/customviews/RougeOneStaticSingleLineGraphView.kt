/*
 * Draws a single vertical slider line centred in the view, with a blue segment running from the
 * line's middle to a draggable pointer, and turns the pointer's height into a signed value shown
 * in dB. The pointer's value is stored as a band count in linePointerYint; onDraw turns it into a
 * screen y, while onTouchEvent does the reverse while the user drags. A drag sets the
 * movingPointer and pointerMovingStopped flags so onDraw shows the larger handle and a tooltip.
 * Lifting or cancelling the touch puts the view back into value-driven drawing and reports the
 * final value to the registered onGraphChangeListener.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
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

class RougeOneStaticSingleLineGraphView : View {

    private var mContext: Context

    private var hexagonTextPaint: Paint? = null
    private var textPaint: Paint? = null
    private var pointPaint: Paint? = null

    private var graphPaint: Paint? = null

    private lateinit var hexagonBitmap: Bitmap

    private var viewTop = 0f
    private var viewBottom = 0f
    /**
     * X coordinate of the line, recomputed in every onDraw as half the view width; the touch hit
     * test reads it too, so it is 0 until the first draw.
     */
    var lineWidth = 0f
    private var margin_buffer = 0
    var lineXPosition = 0f
    /**
     * Screen y of the pointer handle, derived from linePointerYint while enDiscreteValues is true
     * and taken straight from the finger while dragging.
     */
    private var linePointerY = 0f
    /**
     * Pointer value in bands: 0 sits on the middle of the line, +6 at its top and -6 at its
     * bottom.
     */
    private var linePointerYint = 6.0f
    private val innerPointerCircleRadius = 30.0f
    private val outerPointerCircleRadius = 50.0f
    private var frequencyBandRange = 6.0f
    /**
     * Number of bands over the full line height (12), giving frequencyBandRange bands above and
     * below the middle.
     */
    private var discrete_values = frequencyBandRange * 2
    /**
     * When true, onDraw recomputes linePointerY from linePointerYint; a drag clears it so the
     * handle follows the finger.
     */
    private var enDiscreteValues = true
    /**
     * Opaque index handed back unchanged to the listener on touch release.
     */
    private var position = 0
    private var pointerMovingStopped = true
    /**
     * Holds lineXPosition during a drag and a negative value otherwise; onDraw's `movingPointer >=
     * 0F` check tells the two states apart.
     */
    private var movingPointer = -0.05f
    /**
     * Fixed pixel margins above and below the line; touch and draw both subtract them from the
     * view height.
     */
    private val topPadding = 170.0f
    private val bottomPadding = 170.0f
    var xPoint = 180.0f
    var isGraphSelected = false

    constructor(context: Context) : super(context) {
        mContext = context
        initPaints()

    }

    constructor(context: Context, xPoint: Float) : super(context) {
        mContext = context
        this.xPoint = xPoint
        initPaints()
    }

    private var filledBitmapColor = 0

    private var parentView: View? = null

    /**
     * Apply the color filter to [originalBitmap] based on the accessibility settings
     * of the app.
     *
     * @param originalBitmap The underlying bitmap to filter.
     * @return A new bitmap with the filter applied, or `null` if [originalBitmap] or its config is `null`.
     */
    private fun getFilteredBitmap(originalBitmap: Bitmap?): Bitmap? {
        // The copy is mutable because a Canvas can only wrap a mutable bitmap; originalBitmap
        // itself is never modified.
        val returnBitmap =
            originalBitmap?.config?.let { originalBitmap.copy(it, true) }
        if (context is ToolBarBaseActivity) {
            val activity = context as ToolBarBaseActivity
            if (returnBitmap != null) {
                if (activity.accessiblityMode) {
                    val paint = Paint()
                    paint.colorFilter = ColorFilterGenerator.from(originalBitmap)
                        .to(filledBitmapColor)
                    val canvas = Canvas(returnBitmap)
                    // Drawing the copy onto a canvas backed by itself replaces its pixels in place
                    // with the colour-filtered version.
                    canvas.drawBitmap(returnBitmap, 0.0f, 0.0f, paint)
                }
            }
        }
        return returnBitmap
    }

    /**
     * Constructor used by XML layout inflation.
     */
    constructor(context: Context, attributeset: AttributeSet) : super(context, attributeset) {
        mContext = context
        initPaints()
    }

    /**
     * Colours set here for graphPaint are reapplied in onDraw, because the same paint draws both
     * the grey and the blue line.
     */
    private fun initPaints() {
        graphPaint = Paint().apply { style = Paint.Style.STROKE  }
        graphPaint?.color = resources.getColor(R.color.line_indicator_color, null)
        graphPaint?.strokeCap = Paint.Cap.ROUND
        graphPaint?.strokeWidth = 20.0f

        pointPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        pointPaint?.isAntiAlias = true
        pointPaint?.color = Color.WHITE
        pointPaint?.strokeWidth = innerPointerCircleRadius
        pointPaint?.isDither = true

        hexagonTextPaint = Paint()
        val hexatext: Typeface? = ResourcesCompat.getFont(context, R.font.brown_logitech_pan_regular)
        hexagonTextPaint?.style = Paint.Style.FILL
        hexagonTextPaint?.color = resources.getColor(R.color.background, null)
        hexagonTextPaint?.typeface = hexatext
        hexagonTextPaint?.textSize = 40.0F
        hexagonTextPaint?.strokeWidth = 5.0f

        textPaint = Paint()
        val tf: Typeface? = ResourcesCompat.getFont(context, R.font.brown_logitech_pan_regular)
        textPaint?.style = Paint.Style.FILL
        textPaint?.color = resources.getColor(R.color.description_text, null)
        textPaint?.typeface = tf
        textPaint?.textSize = 40.0F
        textPaint?.strokeWidth = 5.0f


    }

    /**
     * Only requests a redraw; no state is changed.
     */
    fun setValue() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth: Float = width.toFloat()
        val viewHeight: Float = (height.toFloat()) - topPadding - bottomPadding
        viewTop = top.toFloat()
        viewBottom = bottom.toFloat()
        lineWidth = viewWidth / 2
        lineXPosition = lineWidth
        //create the line pointer where values are disecrete not floats
        val graphHeight = (viewHeight - margin_buffer * 2).toInt()
        // Pixel height of one band. For example, a height of 1000 gives viewHeight 660 and
        // graphHeight 660, so each band is 55 px and mainLineY is 500.
        val yPosition = graphHeight / discrete_values
        val mainLineY: Float = viewHeight / 2 + topPadding
        // With linePointerYint 3 and the numbers above, linePointerY = 500 - 3 * 55 = 335.
        if (enDiscreteValues) {
            for (p in 0..9) {
                linePointerY = mainLineY - linePointerYint * yPosition
                if (linePointerYint == 0.0f) {
                    linePointerY = mainLineY
                }
            }
        }

        if (textPaint != null) {
            canvas.drawText(
                "",
                lineWidth.toFloat(), topPadding - 80, textPaint!!
            )
        }

        //Draw vertical line
        graphPaint?.color = resources.getColor(R.color.line_indicator_color, null)
        // Full-height track, drawn first so the blue segment is painted over it.
        graphPaint?.let {
            canvas.drawLine(
                lineWidth.toFloat(),
                topPadding,
                lineWidth.toFloat(),
                viewHeight + topPadding,
                it
            )
        }

        graphPaint?.color = resources.getColor(R.color.color_blue, null)

        // Blue segment from the middle to the pointer; it goes upward for positive values and
        // downward for negative ones.
        graphPaint?.let {
            canvas.drawLine(lineWidth.toFloat(), mainLineY, lineWidth.toFloat(), linePointerY , it)
        }

        if(isTouchable) {
            var valuePosition = 0
            // Values above the top band (only reachable through setYValue) shift the handle 20 px
            // down.
            if (linePointerYint > frequencyBandRange) {
                valuePosition = 20
            }

            // True only during a drag, since ACTION_DOWN/MOVE sets movingPointer to lineXPosition
            // and release resets it to a negative value.
            if (lineXPosition == movingPointer && movingPointer >= 0F) {
                pointPaint?.color = Color.GRAY
                pointPaint?.let {
                    canvas.drawCircle(
                        lineWidth, linePointerY + valuePosition,
                        outerPointerCircleRadius, it
                    )
                }
                pointPaint?.color = Color.WHITE
                pointPaint?.let {
                    canvas.drawCircle(
                        lineWidth, linePointerY + valuePosition,
                        innerPointerCircleRadius, it
                    )
                }
                // During a drag the value is re-derived from the pixel position, measured from the
                // top of the line rather than from its middle.
                val pointerValue: Float = if (pointerMovingStopped) {
                    linePointerYint

                } else {
                    (((linePointerY - topPadding) / yPosition))
                }
                // Converts the top-based count to a middle-based value. At y = 280 with the
                // numbers above: (280 - 170) / 55 = 2, so 6 - 2 = 4, which shows as "4dB".
                val finalPointerValue: Float = -(pointerValue - frequencyBandRange)

                // US symbols keep the decimal point a dot in every locale; "#.#" drops a trailing
                // zero, so 4.0 shows as "4" and -2.46 as "-2.5".
                val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))

                val output: String = when {
                    finalPointerValue == 0.0f -> {
                        df.format(finalPointerValue) + "dB"
                    }
                    finalPointerValue > 0.0f -> {
                        "" + df.format(finalPointerValue) + "dB"
                    }
                    else -> {
                        df.format(finalPointerValue) + "dB"
                    }
                }

                // Positive values get the upward tooltip above the handle; zero and negative
                // values get the downward tooltip below it.
                if (finalPointerValue > 0.0f) {
                    val mTooltupDrawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_tooltip_up)
                    if (mTooltupDrawable!=null) {
                        hexagonBitmap = mTooltupDrawable.toBitmap()
                        canvas.drawBitmap(
                            hexagonBitmap, (lineWidth - hexagonBitmap.width / 2), linePointerY - hexagonBitmap.height * 2+70, null
                        )
                    }
                    if (hexagonTextPaint!=null){
                        canvas.drawText(
                            output,
                            (lineWidth - hexagonBitmap.width * 0.2f-30), linePointerY - (hexagonBitmap.height * 1.35f) +60, hexagonTextPaint!!
                        )
                    }

                }  else {

                    val mTooltupDrawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_tooltip_down)

                    if (mTooltupDrawable!=null) {
                        hexagonBitmap = mTooltupDrawable.toBitmap()
                        canvas.drawBitmap(
                            hexagonBitmap, (lineWidth - hexagonBitmap.width / 2), linePointerY + hexagonBitmap.height * 1.35f - 90, null
                        )
                    }
                    if (hexagonTextPaint!=null){
                        canvas.drawText(
                            output,
                            (lineWidth - hexagonBitmap.width * 0.2f-20), linePointerY + (hexagonBitmap.height * 1.35f) -10, hexagonTextPaint!!
                        )
                    }

                }
            } else {
                // When the pointer is not being dragged, only the small white handle is drawn.
                pointPaint?.color = Color.WHITE
                pointPaint?.let {
                    canvas.drawCircle(
                        lineWidth, linePointerY + valuePosition,
                        innerPointerCircleRadius, it
                    )
                }
            }
        }
    }

    fun setOnGraphChangeListener(graphChangeListener: onGraphChangeListener) {
        this.graphChangeListener = graphChangeListener
    }

    /**
     * Moves the pointer to the given band value. It has no visible effect mid-drag, because
     * enDiscreteValues is false until release.
     */
    fun setYValue(frequencyRange: Float) {
        linePointerYint = frequencyRange
        invalidate()
    }

    fun setPosition(selectedPosition: Int) {
        this.position = selectedPosition
    }

    /**
     * When false, the view neither draws the handle nor consumes touches.
     */
    var isTouchable: Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchable) {
            val x = event.x
            val y = event.y
            val viewHeight: Float = this.height.toFloat() - topPadding - bottomPadding
            var graphHeight = (viewHeight - margin_buffer * 2).toInt()
            val yPosition = graphHeight / discrete_values
            val mainLineY = viewHeight / 2 + topPadding
            Log.i("graph", " event id " + event.action)
            when (event.action) {
                // The touch must lie within 90 px left or right of the line and strictly between
                // the top and bottom of the track; otherwise the event falls through to return
                // false.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if ((x <= lineWidth + 90.0f || x > lineWidth - 90.0f) && (y <= linePointerY + 90.0f || y > linePointerY - 90.0f) && x <= lineXPosition + 90.0f && x > lineXPosition - 90.0f && y < viewHeight + topPadding - margin_buffer && y > margin_buffer + bottomPadding) {
                    Log.i("graph", "inside if event id " + event.action)
                    linePointerY = y
                    // Inverse of the onDraw mapping. With the example numbers, y = 280 gives (500
                    // - 280) / 55 = 4.0, so values are continuous rather than whole bands.
                    linePointerYint = ((mainLineY - linePointerY) / yPosition)
                    movingPointer = lineXPosition
                    pointerMovingStopped = false
                    // Stops onDraw from recomputing linePointerY, so the handle stays exactly
                    // under the finger.
                    enDiscreteValues = false
                    invalidate()
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Log.i("graph", "Action up")
                    isGraphSelected = false
                    movingPointer = -0.05f
                    // Stores the unrounded value. Once enDiscreteValues is back on, onDraw maps it
                    // to the same y, so the handle does not jump on release.
                    var summedYValue = ((mainLineY - linePointerY) / yPosition)
                    linePointerYint = summedYValue

                    enDiscreteValues = true
                    pointerMovingStopped = true
                    invalidate()
                    // graphChangeListener must be set with setOnGraphChangeListener before a
                    // release reaches the view, or this lateinit access throws.
                    graphChangeListener.onGraphStopTouchTrack(position, linePointerYint)
                    return true
                }
            }
        }
        // Returning false for an ACTION_DOWN outside the hit area means the rest of that gesture
        // is not delivered to this view.
        return false
    }

    lateinit var graphChangeListener: onGraphChangeListener


    /**
     * Only onGraphStopTouchTrack is called in this class: it fires once per release with the
     * stored position and the final band value.
     */
    interface onGraphChangeListener {
        fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float)
        fun onGraphValuesChanged()
    }

    private var frequencyRangeValue = AppConstants.HEADPHONE_CUSTOM_GRAPh_LABEL_VALUE_ROGUE_ONE

    /**
     * Stores the string without triggering a redraw; nothing else in this class reads it.
     */
    fun setFrequencyValue(freq: String) {
        frequencyRange = freq
    }

    private var frequencyRange = ""


}
