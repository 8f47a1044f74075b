package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import kotlin.math.abs
import kotlin.math.pow

class MixAmpSeekBar : View {
    //constants
    protected val DPTOPX_SCALE = resources.displayMetrics.density
    /**
     * Converted to px with DPTOPX_SCALE where touch tolerance is computed.
     */
    protected val MIN_TOUCH_TARGET_DP = 48f
    private var defaultCircleColor = 0
    private var seekbarPaintColor = 0

    //paint
    protected lateinit var mSeekbarCirclePaint: Paint
    protected lateinit var mCircleProgressPaint: Paint
    protected lateinit var mPointerPaint: Paint
    protected lateinit var mPointerHaloPaint: Paint

    //paint parameters
    protected var mCircleStrokeWidth = 0f
    protected var mCircleXRadius = 0f
    protected var mCircleYRadius = 0f
    protected var mPointerRadius = 0f
    protected var mPointerHaloWidth = 0f
    protected var mPointerHaloBorderWidth = 0f
    protected var mSweepAngle = 0f
    protected var mStartAngle = 0f
    protected var mEndAngle = 0f
    protected var mCircleRectF = RectF()

    //paint colors
    protected var mPointerColor = Color.WHITE
    protected var mPointerHaloColor = Color.DKGRAY
    protected var mCircleColor = 0

    //progress related variables
    protected var mTotalCircleDegrees = 0f //angle of circular seekbar set by user
    protected var mProgressDegrees = 0f //angle of progress as set by user
    protected lateinit var mCirclePath: Path
    protected lateinit var mSeekbarCirclePath: Path
    protected lateinit var mCircleProgressPath: Path
    protected var mMax = 0
    protected var mProgress = 0
    protected var mCustomRadii = false //use custom radii
    protected var mMaintainEqualCircle = false //force circle to be equal sized
    protected var mMoveOutsideCircle = false //allows seek pointer to move outside assigned area
    var isLockEnabled = true
        protected set
    protected var lockAtStart = true
    protected var lockAtEnd = false

    //flags related to touch events
    protected var mUserIsMovingPointer = false
    protected var cwDistanceFromStart = 0f
    protected var ccwDistanceFromStart = 0f
    protected var cwDistanceFromEnd = 0f
    protected var ccwDistanceFromEnd = 0f
    protected var lastCWDistanceFromStart = 0f

    //pointer variables
    protected var cwDistanceFromPointer = 0f
    protected var ccwDistanceFromPointer = 0f
    protected var mIsMovingCW = false

    //radius of the outer circle
    protected var mCircleWidth = 0f //x-radius of the circle
    protected var mCircleHeight = 0f //y-radius of the circle
    protected var mPointerPosition = 0f //where the pointer is along the circle

    /**
     * Used to return x, y coord of pointer
     */
    protected var mPointerPositionXY = FloatArray(2)
    protected var mOnCircularSeekBarChangeListener: OnCircularSeekBarChangeListener? = null
    protected var isTouchEnabled: Boolean = true


    /**
     * The Constructor for the CircleSeekBar
     */
    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    /**
     * Generates the (context, attrs) overload used by XML inflation.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Read the attributes of the control.
     */
    protected fun initAttributes(attrArray: TypedArray) {
        //Paint parameters in either dp or px
        mCircleXRadius = attrArray.getDimension(R.styleable.MixAmpSeekBar_circle_x_radius, 30 * DPTOPX_SCALE)
        mCircleYRadius = attrArray.getDimension(R.styleable.MixAmpSeekBar_circle_y_radius, 30 * DPTOPX_SCALE)
        mPointerRadius = attrArray.getDimension(R.styleable.MixAmpSeekBar_pointer_radius, 9 * DPTOPX_SCALE)
        mPointerHaloWidth = attrArray.getDimension(R.styleable.MixAmpSeekBar_pointer_halo_width, 5 * DPTOPX_SCALE)
        mPointerHaloBorderWidth = attrArray.getDimension(R.styleable.MixAmpSeekBar_pointer_halo_border_width, 2 * DPTOPX_SCALE)
        mCircleStrokeWidth = attrArray.getDimension(R.styleable.MixAmpSeekBar_circle_stroke_width, 7 * DPTOPX_SCALE)

        //Paint parameters in colors
        mPointerColor = attrArray.getColor(R.styleable.MixAmpSeekBar_pointer_color, Color.WHITE)
        mPointerHaloColor = attrArray.getColor(R.styleable.MixAmpSeekBar_pointer_halo_color, Color.DKGRAY)
        mCircleColor = attrArray.getColor(R.styleable.MixAmpSeekBar_circle_color, defaultCircleColor)

        //Read in the following attributes
        mMax = attrArray.getInt(R.styleable.MixAmpSeekBar_max, 100)
        mProgress = attrArray.getInt(R.styleable.MixAmpSeekBar_circular_progress, 50)
        mCustomRadii = attrArray.getBoolean(R.styleable.MixAmpSeekBar_use_custom_radii, false)
        mMaintainEqualCircle = attrArray.getBoolean(R.styleable.MixAmpSeekBar_maintain_equal_circle, true)
        mMoveOutsideCircle = attrArray.getBoolean(R.styleable.MixAmpSeekBar_move_outside_circle, false)
        isLockEnabled = attrArray.getBoolean(R.styleable.MixAmpSeekBar_lock_enabled, true)

        mStartAngle = attrArray.getFloat(R.styleable.MixAmpSeekBar_start_angle, 270f) % 360.0f //+360 then %360 to get a positive angle between 0 and 360
        mStartAngle = (mStartAngle + 360) % 360
        mEndAngle = attrArray.getFloat(R.styleable.MixAmpSeekBar_end_angle, 270f) % 360.0f
        mEndAngle = (mEndAngle + 360) % 360
        // Start 135 and end 45 give (-90 % 360) + 360 = 270 degrees of drawn arc.
        mSweepAngle = (mEndAngle - mStartAngle) % 360.0f + 360
        // Runs after mSweepAngle is set, so the sweep stays 360. With both angles at 270, the end
        // becomes 269.9 and calculateTotalDegrees gives 359.9 instead of 0.
        if (mStartAngle == mEndAngle) mEndAngle -= 0.1f //so we get a full circle
    }

    protected fun initColors() {
        // With any other context the colors stay 0.
        if (context is ToolBarBaseActivity) {
            val activity = context as ToolBarBaseActivity
            defaultCircleColor = activity.getMixAmpBarColor()
            seekbarPaintColor = activity.getMixAmpBarColor()
        }
    }

    /**
     * Needs initPaints to have run. Because onDraw resets the tick paint color on each tick, the
     * new seekbarPaintColor shows on the next draw.
     */
    fun setSingleSourceColor(disable: Boolean){
        if(disable) {
            defaultCircleColor = context.resources.getColor(R.color.color_inactive_mixing_source)
            seekbarPaintColor = context.resources.getColor(R.color.color_inactive_mixing_source)

            //progress
            mCircleProgressPaint.shader = LinearGradient(
                    0f,
                    0f,
                    this.width.toFloat(),
                    0f,
                    resources.getColor(R.color.color_inactive_mixing_source, null),
                    resources.getColor(R.color.color_inactive_mixing_source, null),
                    Shader.TileMode.MIRROR
            )
            // A shader overrides the paint color, so the white outer ticks and the fixed mark also
            // take the inactive color until the shader is cleared.
            mSeekbarCirclePaint.shader = LinearGradient(
                    0f,
                    0f,
                    this.width.toFloat(),
                    0f,
                    resources.getColor(R.color.color_inactive_mixing_source, null),
                    resources.getColor(R.color.color_inactive_mixing_source, null),
                    Shader.TileMode.MIRROR
            )
        }
        else {
            if (context is ToolBarBaseActivity) {
                val activity = context as ToolBarBaseActivity
                defaultCircleColor = activity.getMixAmpBarColor()
                seekbarPaintColor = activity.getMixAmpBarColor()
            }

            //progress
            mCircleProgressPaint.shader = null
            mSeekbarCirclePaint.shader = null
        }
        invalidate()
    }

    protected fun initPaints() {
        mSeekbarCirclePaint = Paint()
        mSeekbarCirclePaint.apply {
            isAntiAlias = true
            isDither = true
            color = seekbarPaintColor
            // Overwritten for every tick in onDraw.
            strokeWidth = 20f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.BUTT
        }
        mCircleProgressPaint = Paint()
        mCircleProgressPaint.apply {
            isAntiAlias = true
            isDither = true
            color = Color.BLUE
            strokeWidth = mCircleStrokeWidth
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND //rounded edge
            strokeCap = Paint.Cap.ROUND //rounded edge
        }

        //setup the pointer paint
        mPointerPaint = Paint()
        mPointerPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = mPointerColor
            strokeWidth = mPointerRadius
        }

        //Pointer halo
        mPointerHaloPaint = Paint()
        // Copies anti-aliasing, style and fill from the pointer paint before overriding color and
        // width.
        mPointerHaloPaint.set(mPointerPaint)
        mPointerHaloPaint.color = resources.getColor(R.color.colorPrimaryDark, null)
        mPointerHaloPaint.strokeWidth = mPointerRadius + mPointerHaloWidth
    }

    /**
     * Calculate the degrees that are part of the circle as set by the user
     */
    protected fun calculateTotalDegrees() {
        //0 is included so you have a full progress circle and not infinitesimal close to 0. instead it is a full 360 circle
        mTotalCircleDegrees = (360.0f - (mStartAngle - mEndAngle)) % 360.0f // Length of the entire circle selected by user (ccw)
        if(mTotalCircleDegrees <= 0){
            mTotalCircleDegrees = 360.0f
        }
    }

    protected fun calculateProgressDegrees() {
        // Clockwise distance from the start angle to the pointer, kept in [0, 360).
        mProgressDegrees = mPointerPosition - mStartAngle
        mProgressDegrees = if(mProgressDegrees < 0) 360.0f + mProgressDegrees else mProgressDegrees
    }

    protected fun calculatePointerAngle() {
        // Assumes mMax is nonzero. With progress 50, max 100, total 359.9 and start 270: 0.5 *
        // 359.9 + 270 = 449.95, and % 360 gives 89.95.
        val progressPercent = mProgress.toFloat() / mMax.toFloat()
        mPointerPosition = progressPercent * mTotalCircleDegrees + mStartAngle
        mPointerPosition %= 360.0f
    }


    //use the length of the path and the position around the circle to calculate the coordinate
    protected fun calculatePointerXYPosition() {
        // The pointer sits at the end of the progress arc. At progress 0 the arc has zero length
        // and getPosTan returns false, so the start of the full circle path is used instead.
        val pm = PathMeasure(mCircleProgressPath, false) //don't force closed
        val ended = !pm.getPosTan(pm.length, mPointerPositionXY, null)
        if (ended) PathMeasure(mCirclePath, false).getPosTan(0f, mPointerPositionXY, null)
    }

    protected fun initPaths() {
        //Circle that represents the progress
        mCircleProgressPath = Path()
        mCircleProgressPath.addArc(mCircleRectF, mStartAngle, mProgressDegrees)
    }

    protected fun initRects() {
        // Kotlin turns this indexed assignment into RectF.set(left, top, right, bottom), so the
        // rect is centered on the origin, which matches the canvas translation in onDraw.
        mCircleRectF[-mCircleWidth, -mCircleHeight, mCircleWidth] = mCircleHeight

        //Circle path that represents the circle set by user
        mCirclePath = Path()
        mCirclePath.addArc(mCircleRectF, mStartAngle, mSweepAngle)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Recomputed on every draw, so progress changed through the setter or restored state shows
        // without extra calls.
        recalculateAll()

        //Move the coordinate system to the center
        canvas.translate((width / 2).toFloat(), (height / 2).toFloat())

        //Draw the ticks along the arc, each with a white outer tick
        val incrementalLength = 3
        val arcWidth = 36
        // A full 360 sweep gives 121 ticks. Each tick is a 3 degree arc centered on mStartAngle +
        // 3 * i.
        val drawIncrement = mSweepAngle / incrementalLength + 1
        var i = 0
        while (i < drawIncrement) {
            mSeekbarCirclePath = Path()
            // Each tick shrinks the radius by 0.2 px and the stroke by 0.4 px, so tick 10 is 32 px
            // wide.
            mCircleRectF.set(
                    -mCircleWidth+(i*0.2f),
                    -mCircleHeight+(i*0.2f),
                    mCircleWidth-(i*0.2f),
                    mCircleHeight-(i*0.2f)
            )
            mSeekbarCirclePath.addArc(mCircleRectF, mStartAngle - incrementalLength / 2f + i * incrementalLength, incrementalLength.toFloat())
            mSeekbarCirclePaint.color = seekbarPaintColor
            mSeekbarCirclePaint.strokeWidth = arcWidth.toFloat() - (i*0.4f)
            if(i.toFloat() != drawIncrement / 2) {
                canvas.drawPath(mSeekbarCirclePath, mSeekbarCirclePaint)
            }
            mSeekbarCirclePath = Path()
            // The white outer tick sits arcWidth / 2 outside the radius and grows by 0.4 px per
            // tick.
            mCircleRectF.set(
                    -mCircleWidth-(arcWidth/2.0f)+(i*0.2f),
                    -mCircleHeight-(arcWidth/2.0f)+(i*0.2f),
                    mCircleWidth+(arcWidth/2.0f)-(i*0.2f),
                    mCircleHeight+(arcWidth/2.0f)-(i*0.2f)
            )
            mSeekbarCirclePath.addArc(mCircleRectF, mStartAngle - incrementalLength / 2f + i * incrementalLength, incrementalLength.toFloat())
            mSeekbarCirclePaint.color = Color.WHITE
            mSeekbarCirclePaint.strokeWidth = 0f+(i*0.4f)
            if(i.toFloat() != drawIncrement / 2) {
                canvas.drawPath(mSeekbarCirclePath, mSeekbarCirclePaint)
            }
            i++
        }

        mSeekbarCirclePath = Path()
        mCircleRectF.set(-mCircleWidth,-mCircleHeight,mCircleWidth,mCircleHeight)
        // A fixed mark from 267.5 to 270.5 degrees, placed regardless of mStartAngle. It uses the
        // white color left by the last outer tick.
        mSeekbarCirclePath.addArc(mCircleRectF, 267.5f, 3.0f)
        mSeekbarCirclePaint.strokeWidth = 65f
        canvas.drawPath(mSeekbarCirclePath, mSeekbarCirclePaint)

        //Draw the pointer halo
        canvas.drawCircle(mPointerPositionXY[0], mPointerPositionXY[1], mPointerRadius + mPointerHaloWidth, mPointerHaloPaint)

        //Draw the pointer
        canvas.drawCircle(mPointerPositionXY[0], mPointerPositionXY[1], mPointerRadius, mPointerPaint)
    }

    //Progress scaled to max, derived from the angle of the pointer
    var progress: Int
        get() = Math.round(mMax * mProgressDegrees / mTotalCircleDegrees)
        set(progress) {
            // Not clamped to mMax. The angle is recomputed on the next draw, and listeners get
            // fromUser = false.
            mProgress = progress
            if (mOnCircularSeekBarChangeListener != null) mOnCircularSeekBarChangeListener!!.onProgressChanged(this, progress, false)
            invalidate()
        }

    protected fun setProgressBasedOnAngle(angle: Float) {
        mPointerPosition = angle
        calculateProgressDegrees()
        // Rounded. 90 of 359.9 degrees with max 100 gives 25.
        mProgress = Math.round(mMax * mProgressDegrees / mTotalCircleDegrees)
    }

    /**
     * Order matters: the pointer angle needs mTotalCircleDegrees, progress degrees need the
     * pointer angle, the paths need the rect, and the XY lookup needs the progress path. initRects
     * also resets mCircleRectF after onDraw has reshaped it for each tick.
     */
    protected fun recalculateAll() {
        calculateTotalDegrees()
        calculatePointerAngle()
        calculateProgressDegrees()
        initRects()
        initPaths()
        calculatePointerXYPosition()
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses mSeekbarCirclePaint, so initPaints must have run, which the constructors ensure.
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // A fixed pixel inset that switches at a 1000 px width. It also picks a tighter dash gap
        // on narrow views.
        val strokeFactor = if (width < 1000) 60 else 130

        if(width<1000){
            mSeekbarCirclePaint.pathEffect = DashPathEffect(floatArrayOf(5f, 15f), 10f)
        }
        else {
            mSeekbarCirclePaint.pathEffect = DashPathEffect(floatArrayOf(5f, 20f), 10f)
        }

        //Adjust size of the circle
        val min: Int
        // The measured size is square, but the radii above use the unclamped width and height
        // until both are reduced to the smaller one below.
        if (mMaintainEqualCircle) {
            min = Math.min(width, height)
            setMeasuredDimension(min, min)
        } else setMeasuredDimension(width, height)

        // With height 800 and density 2: 400 - 14 - 18 - 6 - 60 = 302 px radius.
        mCircleHeight = height / 2f - mCircleStrokeWidth - mPointerRadius - mPointerHaloBorderWidth * 1.5f - strokeFactor
        var minRadius = mCircleHeight

        mCircleWidth = width / 2f - mCircleStrokeWidth - mPointerRadius - mPointerHaloBorderWidth * 1.5f - strokeFactor
        var maxRadius = mCircleWidth

        if (mCustomRadii) {
            //use radius from height or radius from width but do not exceed limits
            if (mCircleYRadius - mCircleStrokeWidth - mPointerRadius - mPointerHaloBorderWidth < minRadius) {
                mCircleHeight = mCircleYRadius - mCircleStrokeWidth - mPointerRadius - mPointerHaloBorderWidth * 1.5f
            }
            if (mCircleXRadius - mCircleStrokeWidth - mPointerRadius - mPointerHaloBorderWidth < maxRadius) {
                mCircleWidth = mCircleXRadius - mCircleStrokeWidth - mPointerRadius - mPointerHaloBorderWidth * 1.5f
            }
        }

        if (mMaintainEqualCircle) {
            //use the smaller of the two radii for both
            minRadius = Math.min(mCircleHeight, mCircleWidth)
            maxRadius = minRadius
            mCircleHeight = minRadius
            mCircleWidth = maxRadius
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(!isTouchEnabled)
            return false

        // Integer center. The touch angle and distance are measured from here.
        val cx = width / 2
        val cy = height / 2
        var angle = 0f //angle of touched point along the circle
        val xd = (event.x - cx) //where the user clicked from the center x-wise
        val yd = (event.y - cy) //where the user clicked from the center y-wise

        //first check that we care about the touch or not
        val relativeX = mCircleRectF.centerX() - xd
        val relativeY = mCircleRectF.centerY() - yd
        val distanceFromCenterOfCircle = Math.sqrt(relativeX.toDouble().pow(2.0) + relativeY.toDouble().pow(2.0)).toFloat()
        // The touch ring gets at least half of 48dp. At density 2 that is 48 px, and the inner
        // edge extends four times that inward.
        val touchExtra = if(mCircleStrokeWidth < MIN_TOUCH_TARGET_DP*DPTOPX_SCALE) (MIN_TOUCH_TARGET_DP*DPTOPX_SCALE)/2 else mCircleStrokeWidth/2
        val outerRadius = Math.max(mCircleHeight, mCircleWidth) + touchExtra
        val innerRadius = Math.min(mCircleHeight, mCircleWidth) - touchExtra * 4
        // atan2 with y pointing down gives clockwise angles that match Android arc angles: 0 at 3
        // o'clock, 90 at the bottom, 270 at the top.
        angle = (Math.atan2(yd.toDouble(), xd.toDouble()) / Math.PI * 180 % 360).toFloat()

        //Make sure positive
        if (angle < 0) angle += 360

        //initialize variables before onTouchEvent handling
        cwDistanceFromStart = angle - mStartAngle //Distance between start angle and points along the circle where its progress will grow cw starting from the start angle
        cwDistanceFromStart = if (cwDistanceFromStart < 0) 360.0f + cwDistanceFromStart else cwDistanceFromStart
        ccwDistanceFromStart = 360.0f - cwDistanceFromStart //Distance between start angle and points along the circle where its progress will grow ccw starting from the start angle

        cwDistanceFromEnd = angle - mEndAngle //Distance between end angle and points along the circle where its progress will grow cw starting from the end angle
        cwDistanceFromEnd = if (cwDistanceFromEnd < 0) (360.0f + cwDistanceFromEnd) else cwDistanceFromEnd
        ccwDistanceFromEnd = 360.0f - cwDistanceFromEnd
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //checking if the pointer position is being pressed
                cwDistanceFromPointer = angle - mPointerPosition //Distance between pointer angle and points along the circle where its progress will grow cw starting from the pointer angle
                cwDistanceFromPointer = if (cwDistanceFromPointer < 0) 360.0f + cwDistanceFromPointer else cwDistanceFromPointer
                ccwDistanceFromPointer = 360.0f - cwDistanceFromPointer
                // Angular half-width of the pointer, r * 180 / (pi * R). With r = 18 and R = 300
                // it is about 3.4 degrees.
                val minAngle = (mPointerRadius * 180 / (Math.PI * Math.max(mCircleHeight, mCircleWidth))).toFloat() //angle covered by the pointer radius
                val maxAngle = minAngle // same

                // If user's touch location is within the bounds of the outer _and_ inner circle
                // _and_ within the pointer's angle around the current progress location
                if (distanceFromCenterOfCircle in innerRadius..outerRadius && (cwDistanceFromPointer <= maxAngle || ccwDistanceFromPointer <= minAngle)) {
                    setProgressBasedOnAngle(mPointerPosition)
                    lastCWDistanceFromStart = cwDistanceFromStart

                    //Set the movement direction based on where the user touches along the circle in angles
                    mIsMovingCW = angle >= 270
                    recalculateAll()
                    invalidate()
                    if (mOnCircularSeekBarChangeListener != null) {
                        mOnCircularSeekBarChangeListener!!.onStartTrackingTouch(this)
                    }
                    mUserIsMovingPointer = true

                    lockAtEnd = false
                    lockAtStart = false
                } else if (cwDistanceFromStart > mTotalCircleDegrees) {
                    //exceeded the possible total progress
                    mUserIsMovingPointer = false
                    return false
                } else if (distanceFromCenterOfCircle in innerRadius..outerRadius) {
                    setProgressBasedOnAngle(angle)
                    lastCWDistanceFromStart = cwDistanceFromStart

                    //Set the movement direction based on where the user touches along the circle in angles
                    mIsMovingCW = angle >= 270
                    recalculateAll()
                    invalidate()
                    if (mOnCircularSeekBarChangeListener != null) {
                        mOnCircularSeekBarChangeListener!!.onStartTrackingTouch(this)
                        mOnCircularSeekBarChangeListener!!.onProgressChanged(this, mProgress, true)
                    }
                    mUserIsMovingPointer = true
                    lockAtEnd = false
                    lockAtStart = false
                } else {
                    mUserIsMovingPointer = false
                    return false
                }
            }

            // Moves between 55 and 125 degrees, around the bottom, are dropped along with moves
            // outside the ring.
            MotionEvent.ACTION_MOVE -> if (mUserIsMovingPointer && distanceFromCenterOfCircle >= innerRadius && distanceFromCenterOfCircle <= outerRadius && !(angle < 125 && angle > 55)) {
                // A negative value means the finger moved clockwise. A jump over 180, such as 10
                // to 350, means it crossed the start point.
                val progressDiffFromStart = lastCWDistanceFromStart - cwDistanceFromStart
                if (progressDiffFromStart < 0) {
                    //editing here changes how progress changes at the 0 location
                    // If starting progress went from 90 to 100 (diff = -10), then it is changing by -10.
                    // So if new degrees changed by more than 180 (aka 350 now instead of 10), this is the wrong direction.
                    if (abs(progressDiffFromStart) > 180 && !mIsMovingCW) {
                        lockAtStart = true
                        lockAtEnd = false
                    } else {
                        mIsMovingCW = true
                    }
                } else {
                    //See decrementing above (the same but at 100 instead)
                    if (abs(progressDiffFromStart) > 180 && mIsMovingCW) {
                        lockAtEnd = true
                        lockAtStart = false
                    } else {
                        mIsMovingCW = false
                    }
                }
                // A lock is released when the direction reverses, or when the finger is more than
                // 90 degrees past the boundary.
                if (lockAtStart && mIsMovingCW) lockAtStart = false
                if (lockAtEnd && !mIsMovingCW) lockAtEnd = false
                if (lockAtStart && !mIsMovingCW && ccwDistanceFromStart > 90f) lockAtStart = false
                if (lockAtEnd && mIsMovingCW && cwDistanceFromEnd > 90f) lockAtEnd = false
                // Crossing from inside the arc to past its end while moving clockwise pins
                // progress to mMax.
                if (!lockAtEnd && cwDistanceFromStart > mTotalCircleDegrees && mIsMovingCW && lastCWDistanceFromStart < mTotalCircleDegrees) lockAtEnd = true
                // Locks only take effect when isLockEnabled is set. Progress is then pinned to 0
                // or mMax.
                if (lockAtStart && isLockEnabled) {
                    mProgress = 0
                    recalculateAll()
                    invalidate()
                    if (mOnCircularSeekBarChangeListener != null) mOnCircularSeekBarChangeListener!!.onProgressChanged(this, mProgress, true)
                } else if (lockAtEnd && isLockEnabled) {
                    mProgress = mMax
                    recalculateAll()
                    invalidate()
                    if (mOnCircularSeekBarChangeListener != null) mOnCircularSeekBarChangeListener!!.onProgressChanged(this, mProgress, true)
                } else if (mMoveOutsideCircle || distanceFromCenterOfCircle <= outerRadius) {
                    // We have to prevent the user to move the slider from 100 to 0 directly,
                    // but only if the user doesn't move the pointer outside the circle
                    if (cwDistanceFromStart <= mTotalCircleDegrees) {
                        setProgressBasedOnAngle(angle)
                    }
                    recalculateAll()
                    invalidate()
                    if (mOnCircularSeekBarChangeListener != null) {
                        mOnCircularSeekBarChangeListener!!.onProgressChanged(this, mProgress, true)
                    }
                }
                // Kept for the next move's direction check.
                lastCWDistanceFromStart = cwDistanceFromStart
            } else {
                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                // Restores the halo color from mPointerHaloColor, replacing the colorPrimaryDark
                // set in initPaints.
                mPointerHaloPaint.color = mPointerHaloColor
                mUserIsMovingPointer = false
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                invalidate()
                if (mOnCircularSeekBarChangeListener != null) {
                    mOnCircularSeekBarChangeListener!!.onStopTrackingTouch(this)
                }
            }
        }

        //if cursor is moving then don't let the parent scroll it.
        if (event.action == MotionEvent.ACTION_MOVE && parent != null) {
            // Keeps scrolling parents from taking over the gesture mid-drag.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return true
    }

    /**
     * Initialize the control.
     */
    protected fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val attrArray = context.obtainStyledAttributes(
                attrs, R.styleable.MixAmpSeekBar, defStyle, 0
        )
        // Runs before initColors, so defaultCircleColor is still 0 when circle_color falls back to
        // it.
        initAttributes(attrArray)
        attrArray.recycle()
        // Must run before initPaints, which reads seekbarPaintColor.
        initColors()

        // Set up the paints for the Circular SeekBar
        initPaints()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val state = Bundle()
        // Keys must match those read in onRestoreInstanceState.
        state.putParcelable("PARENT", superState)
        state.putInt("MAX", mMax)
        state.putInt("PROGRESS", mProgress)
        state.putInt("mCircleColor", mCircleColor)
        state.putInt("mPointerColor", mPointerColor)
        state.putInt("mPointerHaloColor", mPointerHaloColor)
        state.putBoolean("lockEnabled", isLockEnabled)
        state.putBoolean("isTouchEnabled", isTouchEnabled)
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Assumes the state is the Bundle built by onSaveInstanceState.
        val savedState = state as Bundle
        val superState = savedState.getParcelable<Parcelable>("PARENT")
        super.onRestoreInstanceState(superState)
        mMax = savedState.getInt("MAX")
        mProgress = savedState.getInt("PROGRESS")
        mCircleColor = savedState.getInt("mCircleColor")
        mPointerColor = savedState.getInt("mPointerColor")
        mPointerHaloColor = savedState.getInt("mPointerHaloColor")
        isLockEnabled = savedState.getBoolean("lockEnabled")
        isTouchEnabled = savedState.getBoolean("isTouchEnabled")
        // Builds new paints from the restored colors. This drops any shader from
        // setSingleSourceColor and any alpha set by hideThumbOfSeekbar.
        initPaints()
        recalculateAll()
    }

    fun setOnSeekBarChangeListener(l: OnCircularSeekBarChangeListener?) {
        mOnCircularSeekBarChangeListener = l
    }

    // Interface for the CircleSeekBar callback
    interface OnCircularSeekBarChangeListener {
        fun onProgressChanged(seekBar: MixAmpSeekBar?, progress: Int, fromUser: Boolean)
        fun onStopTrackingTouch(seekBar: MixAmpSeekBar?)
        fun onStartTrackingTouch(seekBar: MixAmpSeekBar?)
    }
    fun setSeekbarNotTouchable() {
        // onTouchEvent then returns false, so touches pass to the parent. The flag is also saved
        // and restored with state.
        isTouchEnabled = false
        invalidate()
    }
    fun hideThumbOfSeekbar(isDisable:Boolean){
        if(isDisable){
            // Hides the pointer only. Touch handling is unchanged.
            mPointerPaint.alpha = 0
            mPointerHaloPaint.alpha = 0
            invalidate()
        }
        else{
            mPointerPaint.alpha = 255
            mPointerHaloPaint.alpha = 255
            invalidate()
        }
    }
    companion object {
        protected const val DEFAULT_START_ANGLE = 270f
        protected const val DEFAULT_END_ANGLE = 270f
        protected const val DEFAULT_MAX = 100
        protected const val DEFAULT_PROGRESS = 50

        protected const val DEFAULT_CIRCLE_STROKE_WIDTH = 7.0f
        protected const val DEFAULT_CIRCLE_X_RADIUS = 30.0f
        protected const val DEFAULT_CIRCLE_Y_RADIUS = 30.0f
        protected const val DEFAULT_USE_CUSTOM_RADII = false
        protected const val DEFAULT_MAINTAIN_EQUAL_CIRCLE = true
        protected const val DEFAULT_MOVE_OUTSIDE_CIRCLE = false
        protected const val DEFAULT_LOCK_ENABLED = true
        protected const val DEFAULT_POINTER_COLOR = Color.WHITE
        protected const val DEFAULT_POINTER_HALO_COLOR = Color.DKGRAY
        protected const val DEFAULT_POINTER_HALO_WIDTH = 5.0f // the width of the "halo" around the pointer
        protected const val DEFAULT_POINTER_RADIUS = 9.0f
        protected const val DEFAULT_POINTER_HALO_BORDER_WIDTH = 2.0f // the width of the "border" within the halo of the pointer
    }
}
