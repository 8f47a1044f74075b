/*
 * Draws an editable curve through five pointers over a grid and turns finger drags into
 * whole-number levels. Each pointer has a level in linePointerYint from 0 to discrete_values.
 * onDraw maps each level to a y pixel, builds a chain of cubic Bézier segments through the
 * pointers at one sixth to five sixths of the width, fills the curve with a tiled bitmap and
 * strokes it. onTouchEvent moves the pointer under the finger, records its new level and redraws.
 * On lift it snaps the pointers back to their level positions and publishes the levels through
 * setCurveValues and the listener. The constructors must set both colors before initPaints, which
 * reads them.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.views.ColorFilterGenerator

class BezierGraphView : View {
    private var mixAmpProGraphSetup = false

    /**
     * Must be assigned before a touch lands on a pointer or a lift arrives, because onTouchEvent
     * calls it without a check; setOnGraphChangeListener also assigns it.
     */
    lateinit var graphChangeListener: onGraphChangeListener

    private lateinit var curvePath: Path
    private var fillBitmap: Bitmap? = null
    private lateinit var hexagonBitmap: Bitmap
    /**
     * Published levels returned by getCurveValues; it holds whatever array was last handed to
     * setCurveValues.
     */
    private lateinit var dataBaseLinePointersY: IntArray
    /**
     * Both colors stay 0, which is fully transparent, unless the context is a ToolBarBaseActivity.
     */
    private var filledBitmapColor = 0
    private var strokeColor = 0

    private lateinit var fillBitmapShader: BitmapShader
    private var isShowingEditLayout = false

    // Paints Parameters
    private lateinit var curveFillPaint: Paint
    private lateinit var curveStrokePaint: Paint
    private lateinit var graphPaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var hexagonTextPaint: Paint
    private lateinit var textPaint: Paint
    private var viewTop = 0f
    private var viewBottom = 0f
    private lateinit var graphShader: Shader
    private val linePointerX = floatArrayOf(0f, 0f, 0f, 0f, 0f)
    /**
     * Pixel y of each pointer, rebuilt from the levels in onDraw except while a drag keeps the raw
     * finger y.
     */
    private val linePointerY = floatArrayOf(0f, 0f, 0f, 0f, 0f)
    /**
     * Level of each pointer: 0 is the top of the band, discrete_values the bottom and
     * frequencyBandRange the center line.
     */
    private var linePointerYint = intArrayOf(3, 1, 7, 0, 10)
    private val innerPointerCircleRadius = 30f
    private val outerPointerCircleRadius = 40f

    /**
     * The band runs from +frequencyBandRange to -frequencyBandRange, so there are twice as many
     * steps as the range; setFrequencyRange keeps the two values in step.
     */
    private var frequencyBandRange = 12
    private var discrete_values = frequencyBandRange * 2
    private val margin_buffer = 20
    /**
     * When true, onDraw snaps each pointer to its level; when false, during a drag, the pointer
     * follows the finger pixel for pixel.
     */
    private var enDiscreteValues = true
    /**
     * Chooses whether the bubble text comes from the stored level (true) or from the live y
     * (false).
     */
    private var pointerMovingStopped = true
    var isTouchable = true
    /**
     * Index of the pointer whose value bubble is drawn; 100 matches none of 0..4 and so hides the
     * bubble.
     */
    private var movingPointer = 100
    /**
     * Space above the grid that holds the column labels drawn at y 80 and the value bubble; every
     * grid y value is offset by it.
     */
    private val padding = 270F
    private var frequency1 = 0
    private var frequency2 = 0
    private var frequency3 = 0
    private var frequency4 = 0
    private var frequency5 = 0
    private var productType = "carbonite"


    constructor(context: Context) : super(context) {
        // Colors are read first because initPaints puts strokeColor into the stroke paint and
        // getFilteredBitmap tints with filledBitmapColor.
        initFilledBitmapColor()
        initStrokeColor()
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFilledBitmapColor()
        initStrokeColor()
        initPaints()
    }

    private fun initFilledBitmapColor() {
        val context = context
        if (context is ToolBarBaseActivity) {
            filledBitmapColor = context.getFilledBitmapColor()
        }
    }

    private fun initStrokeColor() {
        val context = context
        if (context is ToolBarBaseActivity) {
            strokeColor = context.getGraphViewStrokeColor()
        }
    }

    /**
     * Returns a mutable copy of the source. In the activity's accessibility mode the copy is
     * redrawn onto itself through a color filter built toward filledBitmapColor, which tints the
     * fill texture. The final !! throws when the source is null or has no config, for example when
     * decoding fails.
     */
    private fun getFilteredBitmap(sourceBitmap: Bitmap?): Bitmap {
        val config = sourceBitmap?.config
        val dstBitmap = if (sourceBitmap != null && config != null) {
            sourceBitmap.copy(
                config,
                true
            )
        } else {
            null
        }
        val context = context
        if (context is ToolBarBaseActivity) {
            if (context.accessiblityMode) {
                val filterPaint = Paint()
                val filter = sourceBitmap?.let {
                    ColorFilterGenerator.from(it)
                        .to(filledBitmapColor)
                }
                filterPaint.colorFilter = filter

                // Drawing the copy onto its own canvas applies the filter in place.
                val canvas = if (dstBitmap != null) Canvas(dstBitmap) else null
                if (dstBitmap != null && canvas != null) {
                    canvas.drawBitmap(dstBitmap, 0f, 0f, filterPaint)
                }
            }
        }
        return dstBitmap!!
    }

    private fun initPaints() {
        curveStrokePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = strokeColor
            isDither = true
            isAntiAlias = true
            strokeWidth = 3f
        }
        curveFillPaint = Paint().apply {
            style = Paint.Style.FILL
            isDither = true
            isAntiAlias = true
            isFilterBitmap = true
        }
        // The texture is decoded once here; the shader repeats it across and mirrors it down, so
        // it covers a curve of any height.
        fillBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_bezier_curve_background)
        fillBitmap = getFilteredBitmap(fillBitmap)
        fillBitmapShader = BitmapShader(
            fillBitmap!!,
            Shader.TileMode.REPEAT,
            Shader.TileMode.MIRROR
        )
        curveFillPaint.shader = fillBitmapShader
        graphPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = resources.getColor(R.color.line_indicator_color, null)
            strokeWidth = 2f
        }
        pointPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.WHITE
            strokeWidth = innerPointerCircleRadius
            isDither = true
        }

        hexagonTextPaint = Paint().apply {
            style = Paint.Style.FILL
            color = resources.getColor(R.color.color_text_white, null)
            typeface = ResourcesCompat.getFont(context, R.font.brown_logitech_pan_regular)
            textSize = 45F
            strokeWidth = 5f
        }
        textPaint = Paint().apply {
            style = Paint.Style.FILL
            color = resources.getColor(R.color.line_indicator_color, null)
            typeface = ResourcesCompat.getFont(context, R.font.brown_logitech_pan_regular)
            textSize = 40F
            strokeWidth = 5f
        }
    }

    // Method to calculate the measurement
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keeps the default width but divides the height by 1.8, so an offered height of 900 gives
        // a measured height of 500.
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            Math.round(height / 1.8F)
        )
    }

    // Method which draw the view
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        curvePath = Path()
        var centerXCircle = 0
        var renderTextPoint = 0
        val viewWidth = width.toFloat()
        val viewHeight = height - padding
        viewTop = top.toFloat()
        viewBottom = bottom.toFloat()
        // Pixels per level, truncated by integer division. Example with height 750: viewHeight is
        // 480 and individualHeight is (480-40)/24 = 18.
        val individualHeight = (((viewHeight - (margin_buffer * 2)).toInt()) / discrete_values)
        // Center line, the zero point of the band; with the example numbers it is 240+270 = 510.
        val horizontal = viewHeight / 2f + padding
        // Six equal columns; the five pointers sit on the five inner column borders.
        val segmentWidth = viewWidth / 6f
        val halfWidth = segmentWidth / 2f
        hexagonBitmap = BitmapFactory.decodeResource(resources, R.drawable.bezier_hexagon)
        // The line color is solid from the center line down and fades to transparent at the
        // bottom. With MIRROR tiling the same fade runs upward and reaches transparent again at y
        // = padding, the top of the grid.
        graphShader = LinearGradient(
            0f, horizontal, 0f, viewHeight + padding, intArrayOf(
                resources.getColor(R.color.line_indicator_color, null),
                resources.getColor(R.color.line_indicator_color, null),
                resources.getColor(R.color.line_indicator_color, null),
                resources.getColor(R.color.line_indicator_color, null),
                Color.TRANSPARENT
            ), null, Shader.TileMode.MIRROR
        )
        graphPaint.shader = graphShader
        // Maps each level to level*individualHeight+290, so level 3 gives 344 with the example
        // numbers. The center and bottom levels are pinned to exact positions because the
        // truncated step leaves them off: level 12 gives 506 by the formula but is set to 510, and
        // level 24 gives 722 but is set to 710.
        if (enDiscreteValues) {
            for (i in 0..4) {
                linePointerY[i] = linePointerYint.get(i) * individualHeight + padding + margin_buffer
                if (linePointerYint.get(i) == 0) {
                    linePointerY[i] = (padding + margin_buffer)
                } else if (linePointerYint.get(i) == discrete_values / 2) {
                    linePointerY[i] = horizontal
                } else if (linePointerYint.get(i) == discrete_values) {
                    linePointerY[i] = viewHeight - (margin_buffer) - 20 + padding
                }
            }
        }
        // The carbonite labels double at each step, except after 250 and 1000, where they grow
        // fourfold, so the columns read 125, 250, 1k, 4k, 8k. Other product types draw no labels.
        renderTextPoint = if (productType == "carbonite") 125 else 64
        var i = 0
        while (i < viewWidth) {
            centerXCircle = i
            // Column 0 is skipped, so labels and lines start at the first inner border.
            if (centerXCircle != 0) {
                if (productType == "carbonite") {
                    when (renderTextPoint) {
                        1000 -> {
                            canvas.drawText("1k", (centerXCircle - 40).toFloat(), 80f, textPaint)
                        }

                        4000 -> {
                            canvas.drawText("4k", (centerXCircle - 40).toFloat(), 80f, textPaint)
                        }

                        8000 -> {
                            canvas.drawText("8k", (centerXCircle - 40).toFloat(), 80f, textPaint)
                        }

                        else -> {
                            canvas.drawText(
                                renderTextPoint.toString(),
                                (centerXCircle - 40).toFloat(),
                                80f,
                                textPaint
                            )
                        }
                    }
                    if (renderTextPoint == 250 || renderTextPoint == 1000) {
                        renderTextPoint = renderTextPoint * 4
                    } else {
                        renderTextPoint = renderTextPoint * 2
                    }
                }
            }
            i += segmentWidth.toInt()
        }
        // Center line across the full width.
        canvas.drawLine(0f, horizontal, viewWidth, horizontal, graphPaint)
        i = 0
        while (i < viewWidth) {
            centerXCircle = i
            if (centerXCircle != 0) {
                // Vertical grid lines run from the top of the grid at padding to the bottom of the
                // view.
                canvas.drawLine(
                    centerXCircle.toFloat(),
                    padding,
                    centerXCircle.toFloat(),
                    viewHeight + padding,
                    graphPaint
                )
            }
            i += segmentWidth.toInt()
        }
        // The path starts on the center line at the left edge and ends on it at the right edge, so
        // the fill covers the area between the curve and that line.
        curvePath.moveTo(0f, horizontal)
        // Draw first curve
        curvePath.cubicTo(halfWidth, horizontal, halfWidth, linePointerY[0], segmentWidth * 1, linePointerY[0])
        // Each segment joins neighbouring pointers with both control points at the column middle,
        // one at the previous y and one at the next. The curve therefore leaves and enters every
        // pointer horizontally and crosses over halfway between them.
        for (i in 1..4) {
            val x = i * segmentWidth + halfWidth
            val firstControlPointX = x
            val firstControlPointY = linePointerY[i - 1]
            val secondControlPointX = x
            val secondControlPointY = linePointerY[i]
            val endPointX = segmentWidth * (i + 1)
            val endPointY = linePointerY[i] // target y position
            curvePath.cubicTo(
                firstControlPointX, firstControlPointY, secondControlPointX, secondControlPointY, endPointX, endPointY
            )
        }
        // The closing segment returns to the center line at the right edge, mirroring the first
        // segment.
        curvePath.cubicTo(
            viewWidth - halfWidth,
            linePointerY[4],
            viewWidth - halfWidth,
            horizontal,
            viewWidth,
            horizontal
        )
        // Fill first, then the stroke on top so the outline stays visible.
        canvas.drawPath(curvePath, curveFillPaint)
        canvas.drawPath(curvePath, curveStrokePaint)
        for (i in 0..4) {
            // Each pointer is a gray circle of radius 40 under a white one of radius 30, which
            // leaves a 10 px gray ring.
            pointPaint.color = Color.GRAY
            val currentX = (i + 1) * segmentWidth
            val currentY = linePointerY[i]
            canvas.drawCircle(
                currentX,
                currentY,
                outerPointerCircleRadius,
                pointPaint
            )
            if (i == movingPointer) {
                var dbYposttion = 0
                hexagonBitmap = BitmapFactory.decodeResource(resources, R.drawable.bezier_hexagon)
                // Turns the level into a signed value around the center, -(level -
                // frequencyBandRange); with a range of 12, level 0 shows +12, level 12 shows 0 and
                // level 24 shows -12. During a drag the level is recomputed from the live y in the
                // same way as onTouchEvent.
                dbYposttion =
                    -((if (pointerMovingStopped) linePointerYint[i] else ((linePointerY[i] - padding - margin_buffer) / individualHeight).toInt()) - frequencyBandRange)
                // Zero gets two leading spaces and positive values get a plus sign.
                val convertedString = if (dbYposttion == 0) "  $dbYposttion"
                else if (dbYposttion > 0) "+$dbYposttion"
                else dbYposttion.toString()
                // The bubble is drawn two bitmap heights above the pointer, and its text baseline
                // sits 1.35 heights above it.
                canvas.drawBitmap(
                    hexagonBitmap,
                    currentX - hexagonBitmap.width / 2,
                    linePointerY[i] - (hexagonBitmap.height * 2),
                    null
                )
                canvas.drawText(
                    convertedString,
                    currentX - hexagonBitmap.width * 0.2f,
                    linePointerY[i] - (hexagonBitmap.height * 1.35f),
                    hexagonTextPaint
                )

            }
            pointPaint.color = Color.WHITE
            canvas.drawCircle(
                currentX,
                linePointerY[i],
                innerPointerCircleRadius,
                pointPaint
            )
        }
    }

    // Configure touch on View
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When isTouchable is false, every event is ignored and false is returned.
        if (isTouchable) {
            val x = event.x
            val y = event.y
            val viewHeight = height - padding
            // Uses the same level height as onDraw, so touch and drawing agree on the level grid.
            val individualHeight =
            (((viewHeight - (margin_buffer * 2)).toInt())) / discrete_values
            for (i in 0..4) {
                val currentX = (width / 6).toFloat() * (i + 1)
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Accepts a touch only within 50 px of a pointer and inside the band from
                        // padding+margin_buffer to
                        // padding+margin_buffer+(discrete_values+1)*individualHeight. With the
                        // example numbers that is 290 to 740, which gives levels 0 to 24.
                        if ((x > currentX - 50 && x <= currentX + 50)
                            && (y < padding + margin_buffer + (discrete_values + 1) * individualHeight)
                            && (y > margin_buffer + padding)
                        ) {
                            graphChangeListener.onGraphValuesChanged()
                            linePointerX[i] = x
                            linePointerY[i] = y
                            // The level is truncated: with individualHeight 18, y 400 gives
                            // (400-290)/18 = 6.1, so level 6.
                            linePointerYint[i] =
                                ((y - padding - margin_buffer) / individualHeight).toInt()
                            movingPointer = i
                            pointerMovingStopped = false
                            // Turning snapping off keeps the pointer at the raw finger y until
                            // lift.
                            enDiscreteValues = false
                            invalidate()
                            // Returning true on a hit keeps the later move and up events of the
                            // gesture coming. A down that misses every pointer returns false, and
                            // Android then sends no further events of that gesture to this view.
                            return true
                        }
                    }
                    // This runs for each of the five pointers in turn. Each pass stores the
                    // array, whose indices were set as their pointers were dragged, and calls
                    // onGraphStopTouchTrack.
                    MotionEvent.ACTION_UP -> {
                        setCurveValues(linePointerYint)
                        // Snapping is restored and the bubble hidden, so the next draw moves each
                        // pointer to its stored level.
                        enDiscreteValues = true
                        pointerMovingStopped = true
                        movingPointer = 100
                        invalidate()
                        graphChangeListener.onGraphStopTouchTrack()
                    }
                }
            }
        }
        return false
    }

    /**
     * Keeps a reference to the caller's array. Called from onTouchEvent, that is linePointerYint
     * itself, so later drags change the published values as well.
     */
    fun setCurveValues(linePointers: IntArray) {
        dataBaseLinePointersY = IntArray(linePointers.size)
        dataBaseLinePointersY = linePointers
    }

    /**
     * Falls back to the current levels when nothing non-empty has been stored, and keeps that
     * array for later calls.
     */
    fun getCurveValues(): IntArray {
        return if (::dataBaseLinePointersY.isInitialized && dataBaseLinePointersY.isNotEmpty()) {
            dataBaseLinePointersY
        } else {
            dataBaseLinePointersY = linePointerYint
            dataBaseLinePointersY
        }
    }

    /**
     * Takes the caller's array as the live level array, so drags write into it. onDraw and
     * onTouchEvent index 0..4, so it needs at least five entries, each between 0 and
     * discrete_values.
     */
    fun setInitialCurveValues(initialCurveValues: IntArray) {
        linePointerYint = IntArray(initialCurveValues.size)
        linePointerYint = initialCurveValues
        invalidate()
    }

    fun setOnGraphChangeListener(graphChangeListener: onGraphChangeListener) {
        this.graphChangeListener = graphChangeListener
    }

    /**
     * A range of 12 gives 24 steps with the center line at level 12; stored levels are not
     * rescaled.
     */
    fun setFrequencyRange(frequencyRange: Int) {
        frequencyBandRange = frequencyRange
        discrete_values = frequencyBandRange * 2
        invalidate()
    }

    /**
     * A productType of "carbonite" turns on the column labels in onDraw; every argument is stored
     * and the view is redrawn.
     */
    fun setGraphFrequency(
        productType: String,
        frequency1: Int,
        frequency2: Int,
        frequency3: Int,
        frequency4: Int,
        frequency5: Int,
        mixAmpProGraphSetup: Boolean = true,
    ) {
        this.mixAmpProGraphSetup = mixAmpProGraphSetup
        this.productType = productType
        this.frequency1 = frequency1
        this.frequency2 = frequency2
        this.frequency3 = frequency3
        this.frequency4 = frequency4
        this.frequency5 = frequency5
        invalidate()
    }

    /**
     * onGraphValuesChanged fires on each accepted down or move, before the new position is stored.
     */
    interface onGraphChangeListener {
        fun onGraphValuesChanged()
        fun onGraphStopTouchTrack()
    }
}
