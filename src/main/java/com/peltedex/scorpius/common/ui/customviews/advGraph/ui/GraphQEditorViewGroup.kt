/*
 * Lets the user edit a band's Q by dragging two handles that sit symmetrically left and right of a
 * dot on the graph. setPresetBandAndDot stores the band and the dot. When the dot is next about to
 * draw, the handles are confined to strips beside it and placed at the distance that matches the
 * band's Q. Dragging either handle mirrors the other about the dot's x, stretches the horizontal
 * lines between them, and reports the Q converted from that distance. Handle listeners are
 * attached in show, while dismiss only hides the group.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.doOnPreDraw
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.EQReference
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.GraphDetails
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand

class GraphQEditorViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Views
    private lateinit var mLeftBorderView: GraphQEditorBorderViewGroup
    private lateinit var mRightBorderView: GraphQEditorBorderViewGroup
    private var mGraphQHorizontalLines: GraphQEditorHorizontalLineView? = null

    // Flags
    private var mIsShown = false
    private var mAreViewsAvailable = false

    // Data
    private var mBand: PresetBand? = null
    private var mGraphDetails: GraphDetails? = null
    private var mDot: GraphDotView? = null
    /**
     * Farthest horizontal pixel offset a handle may sit from the dot, which corresponds to
     * EQReference.MIN_Q.
     */
    private var mHandlerMaxDistanceX: Int = 0
    /**
     * Nearest offset, which corresponds to EQReference.MAX_Q; the two limits set the pixel span
     * across which Q is scaled.
     */
    private var mHandlerMinDistanceX: Int = 0

    interface OnQValueChangedListener {
        /**
         * stoppedMoving carries the handle's isFinished flag, so receivers can tell live drag
         * updates from the final position.
         */
        fun onQValueChanged(presetBand: PresetBand?, q: Float, stoppedMoving: Boolean)
    }

    var onQValueChangedListener: OnQValueChangedListener? = null

    init {
        // Inflates with this group as parent, so the handle and line views found below are its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_group_graph_q_editor, this)
        mLeftBorderView = findViewById(R.id.border_left)
        mRightBorderView = findViewById(R.id.border_right)
        mGraphQHorizontalLines = findViewById(R.id.graph_q_horizontal_lines)

        mHandlerMaxDistanceX = resources.getDimensionPixelSize(R.dimen.graph_q_editor_handler_max_distance_x)
        mHandlerMinDistanceX = resources.getDimensionPixelSize(R.dimen.graph_q_editor_handler_min_distance_x)

        initViews()
    }

    // LISTENERS

    // Handlers
    // Listener for when left handler changes location
    private val mOnLeftHandlerLocationChangedListener = object : GraphQEditorBorderViewGroup.OnLocationChangeListener {
        override fun onLocationChanged(x: Int, y: Int, isFinished: Boolean) {
            // Without a dot there is no centre to mirror about, so drags are ignored until
            // setPresetBandAndDot has run.
            mDot?.let { dot->
                val dotCenterX = dot.point.x().toInt()
                // Keeps the pair symmetric: with the dot at x 300 and the left handle dragged to
                // 240, distanceX is 60 and the right handle moves to 360.
                val distanceX = dotCenterX - x
                val rightHandlerX = dotCenterX + distanceX
                mRightBorderView.setLocation(rightHandlerX.toFloat(), y.toFloat())
                mGraphQHorizontalLines?.setCoordinatesX(x, rightHandlerX)
                mGraphQHorizontalLines?.invalidate()
                onQValueChangedListener?.onQValueChanged(mBand, calculateQFromXDistance(distanceX), isFinished)
            }
        }
    }

    // Listener for when right handler changes location
    private val mOnRightHandlerLocationChangedListener = object : GraphQEditorBorderViewGroup.OnLocationChangeListener {
        override fun onLocationChanged(x: Int, y: Int, isFinished: Boolean) {
            mDot?.let {dot->
                val dotCenterX = dot.point.x().toInt()
                // Mirrors the left listener: with the right handle at 350 and the dot at 300, the
                // distance is 50 and the left handle moves to 250.
                val distanceX = x - dotCenterX
                val leftHandlerX = dotCenterX - distanceX
                mLeftBorderView.setLocation(leftHandlerX.toFloat(), y.toFloat())
                mGraphQHorizontalLines?.setCoordinatesX(leftHandlerX, x)
                mGraphQHorizontalLines?.invalidate()
                onQValueChangedListener?.onQValueChanged(mBand, calculateQFromXDistance(distanceX), isFinished)
            }
        }
    }


    /**
     * Calling this again repositions the handles for the new band and dot.
     */
    fun setPresetBandAndDot(presetBand: PresetBand, dot: GraphDotView) {
        Log.d(TAG, "setPresetBand - presetBand: $presetBand")
        this.mBand = presetBand
        this.mDot = dot
        updateHandlersLocationsAndListener()
    }

    fun setGraphDetails(mGraphDetails: GraphDetails) {
        this.mGraphDetails = mGraphDetails
    }

    fun initViews() {
        Log.d(TAG, "initViews")
        mAreViewsAvailable = true
    }

    private fun updateHandlersLocationsAndListener() {
        // Update locations of the handlers
        mDot?.let { dot ->
            dot.doOnPreDraw { view ->
                var point = (view as GraphDotView).point
                point?.let{
                    Log.println(Log.INFO, TAG, it.toString())
                    // Each handle stays on its own side: with the dot at x 300, min 20 and max
                    // 120, the left handle moves between 180 and 280 and the right between 320 and
                    // 420, both at the dot's y.
                    mLeftBorderView.setMinAndMaxPoints(point.x().toInt() - mHandlerMaxDistanceX,
                        point.x().toInt() - mHandlerMinDistanceX, point.y().toInt(), point.y().toInt())
                    mRightBorderView.setMinAndMaxPoints(point.x().toInt() + mHandlerMinDistanceX,
                        point.x().toInt() + mHandlerMaxDistanceX, point.y().toInt(), point.y().toInt())
                    mGraphQHorizontalLines?.setLeftAndRightCoordinates(point.x().toInt() - mHandlerMinDistanceX,
                        point.x().toInt() + mHandlerMinDistanceX)
                    if (mBand != null) {
                        // Places the handles at the distance matching the band's current Q, so the
                        // editor opens showing the existing value.
                        val xLeft = ((point.x().toInt() - calculateXDistanceFromQ(mBand!!.q)))
                        val xRight = ((point.x().toInt() + calculateXDistanceFromQ(mBand!!.q)))
                        mLeftBorderView.setLocation(xLeft.toFloat(), point.y().toInt().toFloat())
                        mRightBorderView.setLocation(xRight.toFloat(), point.y().toInt().toFloat())
                        mGraphQHorizontalLines?.setCoordinates(xLeft, point.y().toInt(), xRight, point.y().toInt())
                        mGraphQHorizontalLines?.invalidate()
                    }
                }
            }
        }

        // Visibility is set right away, before the deferred placement above has run.
        mLeftBorderView.visibility = VISIBLE
        mRightBorderView.visibility = VISIBLE
        mGraphQHorizontalLines?.visibility = VISIBLE
    }

    /**
     * Calculates the pixel distance between each handle and the dot based on the
     * Q value.
     */
    private fun calculateXDistanceFromQ(q: Float): Int {
        val min = EQReference.MIN_Q
        val max = EQReference.MAX_Q
        val range = max - min

        val yMax= mHandlerMaxDistanceX - mHandlerMinDistanceX

        // nDiff is zero at MAX_Q and negative below it, so subtracting pixelOffset widens the
        // distance as Q falls: with MIN_Q 0.5, MAX_Q 10.5, min 20 and max 120, Q 5.5 gives an
        // offset of -50 and a distance of 70.
        val nDiff = q - max
        val pixelOffset = ((nDiff)  / range) * yMax

        var result = (mHandlerMinDistanceX - pixelOffset).toInt()

        // A Q outside MIN_Q..MAX_Q would push the distance outside the handler limits, so the
        // result is clamped.
        if (result < mHandlerMinDistanceX) {
            // Cap the min value
            result = mHandlerMinDistanceX
        } else if (result > mHandlerMaxDistanceX) {
            // Cap the max value
            result = mHandlerMaxDistanceX
        }
        return result
    }

    /**
     * Calculates Q value based on horizontal distance between each handle and the dot.
     */
    private fun calculateQFromXDistance(xDistance: Int): Float {
        // Inverts calculateXDistanceFromQ within range: a distance of 70 with limits 20 and 120
        // gives xDist 50, which maps back to the Q that produced it.
        var xDist = (mHandlerMaxDistanceX - xDistance)
        var min = EQReference.MIN_Q
        var max = EQReference.MAX_Q
        var Qrange = max - min
        var Xrange = mHandlerMaxDistanceX - mHandlerMinDistanceX
        // A distance equal to the maximum gives MIN_Q. Each pixel closer adds
        // Qrange / Xrange. With Xrange 100 px, a handle 50 px short of the maximum gives MIN_Q plus
        // half of Qrange before clamping.
        var result = min + xDist * (Qrange/Xrange)
        if (result < min) {
            // Cap the min value
            result = min
        } else if (result > max) {
            // Cap the max value
            result = max
        }
        Log.i("GQ View", "XDistance is $xDist Q is $result Qrange $Qrange Xrange $Xrange")
        return result
    }

    fun show() {
        // Guarded so repeated calls do nothing; drags reach onQValueChangedListener only after
        // this has registered both handler listeners.
        if (!mIsShown) {
            mIsShown = true
            visibility = VISIBLE
            mLeftBorderView.registerOnLocationChangedListener(mOnLeftHandlerLocationChangedListener)
            mRightBorderView.registerOnLocationChangedListener(mOnRightHandlerLocationChangedListener)
        }
    }

    fun dismiss() {
        if (mIsShown) {
            mIsShown = false
            // INVISIBLE keeps the group's layout space, and the handler listeners stay registered.
            visibility = INVISIBLE
        }
    }

    companion object {
        private const val TAG = "GraphQEditorViewGroup"
    }
}
