/*
 * Draws one vertical slider for a single band: a track line, a label above it, a bar from the
 * track's middle to the pointer, and a round pointer. The pointer's place is held in two shared
 * fields: linePointerYint, a step from 0 at the top to discrete_values at the bottom, and
 * linePointerY, its pixel height. During a drag, onTouchEvent writes linePointerY straight from
 * the finger, and onDraw shows a signed dB tooltip. On release the pixel is turned back into a
 * step, onDraw snaps the pointer to it, and graphChangeListener gets the band position and the
 * step. setFrequencyRange, setYValue and setPosition only change state for the next draw, and the
 * listener must be set before the first release, since it is lateinit.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.annotation.SuppressLint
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
import com.peltedex.scorpius.common.utils.views.ColorFilterGenerator

@SuppressLint("ClickableViewAccessibility")
class SingleLineGraphView : View {
    private var filledBitmapColor = 0
    private var graphPaint: Paint? = null
    private var pointPaint: Paint? = null

    private var linePointerY = 0F
    var lineXPosition = 0F
    /**
     * Extra inset, in pixels, added inside both paddings when steps are mapped to pixels; it stays
     * 0 in this code.
     */
    private var margin_buffer = 0

    /**
     * Step index of the pointer, counted from the top; half of discrete_values is the middle (0
     * dB) and discrete_values is the bottom.
     */
    private var linePointerYint = 5
    private val innerPointerCircleRadius = 30F
    private val outerPointerCircleRadius = 50F
    /**
     * Number of steps over the track's height; the middle step is discrete_values / 2, so the
     * default of 24 gives 12 steps on each side.
     */
    private var discrete_values = 24
    /**
     * When true, onDraw recomputes linePointerY from the step index; while a drag is in progress
     * it is false, so the finger's raw height is drawn instead.
     */
    private var enDiscreteValues = true
    private var pointerMovingStopped = true
    /**
     * Holds the truncated x of the line while it is being dragged and -1 otherwise; onDraw
     * compares it with lineXPosition to decide whether to show the grey ring and tooltip.
     */
    private var movingPointer = -1
    private var viewTop = 0F
    private var viewBottom = 0F
    /**
     * Room kept above and below the track for the label and the tooltip; onDraw and onTouchEvent
     * both subtract these from the height.
     */
    private val topPadding = 170F
    private val bottomPadding = 170F
    lateinit var graphChangeListener: onGraphChangeListener
    private var hexagonTextPaint: Paint? = null
    private var textPaint: Paint? = null
    var lineWidth = 0F
    private var position = 0
    var isGraphSelected = false
    var xPoint = 180F
    private var parentView: View? = null

    var isTouchable = true
    private lateinit var hexagonBitmap: Bitmap


    /**
     * Labels picked by position in onDraw, so setPosition must stay within 0..4 or drawing throws
     * IndexOutOfBoundsException.
     */
    private val frequencyRangeValue: ArrayList<String> = arrayListOf(
        "31 Hz",
        "63",
        "125",
        "250",
        "500"
    )
    private val mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        initPaints()
    }

    constructor(context: Context, xPointValue: Float) : super(context) {
        mContext = context
        xPoint = xPointValue
        initPaints()
    }

    /**
     * Returns a mutable copy of bm, or null when bm or its config is null. When the context is a
     * ToolBarBaseActivity in accessibility mode, the copy is redrawn onto itself through a colour
     * filter built from bm and filledBitmapColor.
     */
    private fun getFilteredBitmap(bm: Bitmap?): Bitmap? {
        val config = bm?.config
        val bitmap: Bitmap? =
            if (bm != null && config != null) bm.copy(config, true) else null
        if (context is ToolBarBaseActivity && bitmap != null) {
            if ((context as ToolBarBaseActivity).accessiblityMode) {
                val paint = Paint()
                paint.colorFilter = ColorFilterGenerator.from(bm).to(filledBitmapColor)
                Canvas(bitmap).drawBitmap(bitmap, 0f, 0f, paint)
            }
        }
        return bitmap
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initPaints()
    }

    private fun initPaints() {
        graphPaint = Paint()
        graphPaint?.style = Paint.Style.STROKE
        graphPaint?.color = resources.getColor(R.color.line_indicator_color, null)
        graphPaint?.strokeCap = Paint.Cap.ROUND
        graphPaint?.strokeWidth = 20F

        pointPaint = Paint()
        pointPaint?.style = Paint.Style.FILL
        pointPaint?.isAntiAlias = true
        pointPaint?.color = Color.WHITE
        pointPaint?.strokeWidth = innerPointerCircleRadius
        pointPaint?.isDither = true

        hexagonTextPaint = Paint()
        val typeFace = ResourcesCompat.getFont(context, R.font.brown_logitech_pan_regular)
        hexagonTextPaint?.style = Paint.Style.FILL
        hexagonTextPaint?.color = resources.getColor(R.color.background, null)
        hexagonTextPaint?.typeface = typeFace
        hexagonTextPaint?.textSize = 40F
        hexagonTextPaint?.strokeWidth = 5F

        textPaint = Paint()
        val typeFaceText = ResourcesCompat.getFont(context, R.font.brown_logitech_pan_regular)
        textPaint?.style = Paint.Style.FILL
        textPaint?.color = resources.getColor(R.color.description_text, null)
        textPaint?.typeface = typeFaceText
        textPaint?.textSize = 40F
        textPaint?.strokeWidth = 5F
    }

    /**
     * Only requests a redraw; the values it shows come from earlier setters or touches.
     */
    fun setValue() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // lineWidth and lineXPosition are both set to the horizontal centre here, so they stay 0
        // until the first draw and the touch hit test depends on it.
        val w = this.width.toFloat()
        val viewHeight = this.height.toFloat() - topPadding - bottomPadding
        viewTop = this.top.toFloat()
        viewBottom = this.bottom.toFloat()
        lineWidth = w / 2
        lineXPosition = lineWidth
        val viewMiddle = viewHeight / 2 + topPadding
        // Pixels per step, using integer division. A height of 820 gives viewHeight 820 - 340 =
        // 480, and with 24 steps the step is 480 / 24 = 20.
        val segmentHeight = (viewHeight - margin_buffer * 2).toInt()
        val y = segmentHeight / discrete_values

        if (enDiscreteValues) {
            for (currentVerticalBar in 0..4) {
                // With a step of 20, step 5 maps to 5 * 20 + 170 = 270. The top, middle and bottom
                // are pinned: step 12 maps to viewMiddle (240 + 170 = 410), and step 24 maps to
                // 480 - 20 + 170 = 630 rather than 650, which keeps the pointer inside the track.
                linePointerY = (linePointerYint * y + topPadding + margin_buffer.toFloat())
                when (linePointerYint) {
                    0 -> {
                        //Top limit
                        linePointerY = topPadding + margin_buffer.toFloat()
                    }
                    discrete_values / 2 -> {
                        //Mid level
                        linePointerY = viewMiddle
                    }
                    discrete_values -> {
                        //Bottom limit
                        linePointerY =
                            viewHeight - margin_buffer.toFloat() - 20 + topPadding
                    }
                }
            }
        }

        // The band label sits 80 pixels above the track's top, with its start shifted 30 pixels
        // left of the centre.
        textPaint?.let {
            canvas.drawText(
                frequencyRangeValue[position], (lineWidth - 30),
                topPadding - 80f, it
            )
        }
        // The colour is reset on each draw because the same paint is turned blue just below for
        // the value bar.
        graphPaint?.color = resources.getColor(R.color.line_indicator_color, null)
        graphPaint?.let {
            canvas.drawLine(
                lineWidth,
                topPadding,
                lineWidth,
                viewHeight + topPadding,
                it
            )
        }
        graphPaint?.color = resources.getColor(R.color.color_blue, null)
        // The blue bar is skipped only when the step is exactly the middle one, where it would
        // have no length.
        if (-(linePointerYint - (discrete_values / 2)) != 0) {
            graphPaint?.let {
                canvas.drawLine(lineWidth, viewMiddle, lineWidth, linePointerY, it)
            }
        }
        // Pointers below the middle (step above half) are drawn 20 pixels lower; pointers at or
        // above the middle are not shifted.
        var offset = 20

        if (linePointerYint <= (discrete_values / 2))
            offset = 0

        // True only while a drag is in progress, because ACTION_UP and ACTION_CANCEL reset
        // movingPointer to -1.
        if (lineXPosition.toInt() == movingPointer && movingPointer >= 0) {
            pointPaint?.color = Color.GRAY

            pointPaint?.let {
                canvas.drawCircle(
                    lineWidth,
                    linePointerY + offset,
                    outerPointerCircleRadius,
                    it
                )
            }
            pointPaint?.color = Color.WHITE

            pointPaint?.let {
                canvas.drawCircle(
                    lineWidth,
                    linePointerY + offset,
                    innerPointerCircleRadius,
                    it
                )
            }

            // Distance from the middle, negated so that positions above the middle read as
            // positive. While moving it comes from the pixel height: with a step of 20, a height
            // of 290 gives (120 / 20) - 12 = -6, shown as +6.
            val currentVerticalMainBarInt = -(if (pointerMovingStopped) {
                (linePointerYint - (discrete_values / 2))
            } else {
                ((linePointerY - topPadding) / y).toInt() - (discrete_values / 2)
            })
            // Zero shows as two spaces then "0dB". Positive values get a "+", and negative values
            // carry their own minus sign, as in "-3dB".
            val segmentString =
                "${if (currentVerticalMainBarInt == 0) "  " else (if (currentVerticalMainBarInt > 0) "+" else "")}$currentVerticalMainBarInt" + "dB"




            // A positive value draws the up tooltip above the pointer; zero and negative values
            // draw the down tooltip below it.
            if (currentVerticalMainBarInt > 0) {
                AppCompatResources.getDrawable(mContext, R.drawable.ic_tooltip_up)?.let { icon ->
                    hexagonBitmap = icon.toBitmap()
                    canvas.drawBitmap(
                        hexagonBitmap, (lineWidth - hexagonBitmap.width / 2),
                        linePointerY - hexagonBitmap.height * 2 + 70, null
                    )
                }
                // The text reuses hexagonBitmap's size, so it relies on a bitmap having been
                // loaded in this draw or an earlier one.
                hexagonTextPaint?.let {
                    canvas.drawText(
                        segmentString,
                        (lineWidth - hexagonBitmap.width * .2f - 10),
                        (linePointerY - hexagonBitmap.height * 1.35f + 60),
                        it
                    )
                }
            } else {
                AppCompatResources.getDrawable(mContext, R.drawable.ic_tooltip_down)?.let { icon ->
                    hexagonBitmap = icon.toBitmap()
                    canvas.drawBitmap(
                        hexagonBitmap, (lineWidth - hexagonBitmap.width / 2),
                        linePointerY + hexagonBitmap.height * 1.35f - 90, null
                    )
                }
                hexagonTextPaint?.let {
                    canvas.drawText(
                        segmentString,
                        (lineWidth - hexagonBitmap.width * 0.2f - 10),
                        (linePointerY + hexagonBitmap.height * 1.35f - 10),
                        it
                    )
                }
            }
        } else {
            // When no drag is in progress, only the white inner dot is drawn, with no ring or
            // tooltip.
            pointPaint?.color = Color.WHITE
            pointPaint?.let {
                canvas.drawCircle(
                    lineWidth,
                    linePointerY + offset,
                    innerPointerCircleRadius,
                    it
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchable) {
            val eventX = event.x
            val eventY = event.y
            val viewHeight = this.height.toFloat() - topPadding - bottomPadding
            // This step matches the one in onDraw, so with a drawn height of 480 and 24 steps it
            // is 480 / 24 = 20 in both.
            val segmentHeight = (viewHeight - margin_buffer * 2).toInt()
            val y = segmentHeight / discrete_values

            Log.i("graph", " event id " + event.action)
            when (event.action) {

                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // The hit test checks that the finger is within 90 pixels of the line
                    // horizontally and inside the track vertically. With the sizes above, the
                    // allowed height is between 170 and 650.
                    if (eventX <= lineWidth + 90f || eventX > lineWidth - 90f) {
                        if (eventY <= linePointerY + 90f || eventY > linePointerY - 90f) {
                            if (eventX <= lineXPosition + 90f && eventX > lineXPosition - 90f) {
                                if (eventY < viewHeight + topPadding - margin_buffer && eventY > margin_buffer + bottomPadding) {
                                    Log.i("graph", "inside if" + " event id " + event.action)
                                    linePointerY = eventY
                                    // The finger height becomes a truncated step: 305 gives (305 -
                                    // 170) / 20 = 6.75, stored as 6.
                                    linePointerYint =
                                        ((eventY - topPadding - margin_buffer) / y).toInt()
                                    movingPointer = lineXPosition.toInt()
                                    enDiscreteValues = false
                                    pointerMovingStopped = false

                                    invalidate()
                                    // Consuming ACTION_DOWN is what makes Android deliver the
                                    // later move and up events of the same gesture. A press
                                    // outside the hit area falls through to return false.
                                    return true
                                }
                            }

                        }
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    Log.i("graph", "Action up")
                    isGraphSelected = false
                    movingPointer = -1
                    // The step is recomputed from the last dragged height before enDiscreteValues
                    // is turned back on, so the next draw snaps the pointer to that step.
                    linePointerYint = ((linePointerY - topPadding - margin_buffer) / y).toInt()
                    enDiscreteValues = true
                    pointerMovingStopped = true
                    invalidate()
                    // The listener is called after invalidate with the band position and the raw
                    // step (0 is the top), not the signed dB value.
                    graphChangeListener.onGraphStopTouchTrack(
                        position,
                        linePointerYint
                    )


                    return true
                }


            }
        }
        return false
    }

    fun setOnGraphChangeListener(graphChangeListener: onGraphChangeListener) {
        this.graphChangeListener = graphChangeListener
    }

    fun setFrequencyRange(frequencyRange: Int) {
        // The range becomes the number of steps on each side of the middle, so 12 gives 24 steps.
        // A value of 0 would make onDraw's integer division throw.
        discrete_values = frequencyRange * 2
        invalidate()
    }
    fun setYValue(frequencyRange:Int){
        // Sets the raw step from the top. It is shown snapped only while no drag is in progress,
        // because only then does onDraw map steps to pixels.
        linePointerYint = frequencyRange
        invalidate()
    }
    /**
     * Does not redraw; the new label appears on the next invalidate.
     */
    fun setPosition(selectedPosition: Int) {
        position = selectedPosition
    }

    /**
     * Receives the band position and final step when a drag ends.
     */
    interface onGraphChangeListener {
        fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Int)
        fun onGraphValuesChanged()
    }

}
