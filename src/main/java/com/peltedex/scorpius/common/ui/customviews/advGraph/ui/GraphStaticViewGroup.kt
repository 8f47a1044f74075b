/*
 * Shows an equalizer curve with ten draggable dots and keeps each dot in step with one PresetBand.
 * The caller passes the bands to setPresetBands. Once the views exist, the bands are set and the
 * graph has been drawn, GraphXYCalculator turns each band's hz and db into a pixel position for
 * its dot. GraphLineCalculator then redraws the curve from the bands. From then on, edits flow
 * back the other way. Dragging a dot rewrites that band's hz and db. Dragging the line vertically
 * rewrites all ten gains. The Q editor rewrites q. Each change goes out through
 * OnEQChangedListener, and OnTrackEQChangeListener is also called when a gesture stops. When a dot
 * overtakes a neighbour, the mDot and mBand fields are swapped so they stay in left-to-right
 * order.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.EQReference
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.GraphLineCalculator
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.GraphXYCalculator
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.LinePoint
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.UIUtils
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener.GraphDotTouchListener
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener.GraphViewTouchListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

class GraphStaticViewGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), GraphDotTouchListener.OnDotOverlappedACompanionListener, View.OnClickListener {

    /**
     * Pixel bounds for dot movement. INVALID_VALUE in mMinX means the four bounds are not computed
     * yet; initMinAndMaxValuesIfRequired fills them all at once.
     */
    private var mMinX: Int = INVALID_VALUE
    private var mMaxX: Int = 0
    private var mMinY: Int = 0
    private var mMaxY: Int = 0
    /**
     * Both calculators are created in initViews and are null before it runs.
     */
    private var mGraphXYCalculator: GraphXYCalculator? = null
    private var mGraphLineCalculator: GraphLineCalculator? = null
    /**
     * The caller's list is held by reference, and the mBand fields point at its elements, so edits
     * to a band's hz, db or q show up in this list when it is handed to the listeners.
     */
    private var presetBands: ArrayList<PresetBand>? = null

    /**
     * Only a value of true has an effect: it clears the backgrounds and makes the view neither
     * clickable nor enabled. Setting false stores the flag but does not restore any of that.
     */
    var isTransparent: Boolean = false
        set(value) {
            field = value

            if (value) {
                this.setBackgroundColor(ContextCompat.getColor(context, (android.R.color.transparent)))
                mBaseViewGroup.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        (android.R.color.transparent)
                    )
                )
                // Child 0 is the root view that init inflates into this group.
                val graphStaticLayout = getChildAt(0)
                graphStaticLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        (android.R.color.transparent)
                    )
                )
                this.isClickable = false
                this.isEnabled = false
            }
        }
    /**
     * Assigning this property only stores the flag. The hideGraphLine function also changes
     * visibility, and initViews reads the flag.
     */
    var hideGraphLine: Boolean = false
    private var mShowEvenlyDistributedHorizontalLines: Boolean = false
    private var mDisplayFrequencyTextBar: Boolean = false
    private var mDisplayFrequencyRangeText: Boolean = false
    private var mDisplayDebugInfo: Boolean = false
    private var mDisplayVerticalLines: Boolean = false
    private var mDisplayHorizontalLines: Boolean = true
    private var mDisplayDots: Boolean = true
    private var mDotsMovable: Boolean = true
    private var mLineMovableVertically: Boolean = true
    private var mAreViewsAvailable: Boolean = false
    /**
     * Switches between an editing mode, with movable dots and an editable line, and a read-only
     * mode, with grid lines and range text. The setter runs from init while the XML attribute is
     * being read, so every view it touches must already have been looked up.
     */
    var isEditable: Boolean = true
        set(value) {
            field = value
            // Dot movability and line dragging follow the same flag. setDotsMovable attaches or
            // detaches the touch listener right away.
            setDotsMovable(value, value)
            // This only stores the flag; dots become visible or hidden on the next placement pass.
            setDisplayDots(value)
            setDisplayVerticalLines(!value)
            setDisplayHorizontalLines(!value)
            setDisplayFrequencyRangeText(!value)
            setShowEvenlyDistributedHorizontalLines(!value)
            setGraphLineIsEditable(value)
            setHideHorizontalLine(!value)
            if (value) {
                mBaseViewGroup.setBackgroundColor(ContextCompat.getColor(context, (R.color.color_divider)))
                val graphStaticLayout = getChildAt(0)
                graphStaticLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        (R.color.color_divider)
                    )
                )
            } else {
                mBaseViewGroup.setBackgroundColor(ContextCompat.getColor(context, (R.color.color_divider)))
                val graphStaticLayout = getChildAt(0)
                graphStaticLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        (R.color.color_divider)
                    )
                )
            }
        }

    /**
     * These are assigned in init from the inflated layout, before any setter or initViews uses
     * them.
     */
    var mBaseViewGroup: ViewGroup
    var mFrequencyRangeText: ViewGroup
    var mGraphView: GraphView
    var mGraphLineView: GraphLineView
    var mGraphQEditor: GraphQEditorViewGroup

    var mDebugTextView: TextView
    private var mOnTrackEQChangeListener: OnTrackEQChangeListener? = null
    private var mOnEQChangedListener: OnEQChangedListener? = null

    /**
     * These references are swapped when a dot overtakes a neighbour. After that, mDot1 is the
     * leftmost dot in slot order rather than the view with id dot_1.
     */
    var mDot1: GraphDotView
    var mDot2: GraphDotView
    var mDot3: GraphDotView
    var mDot4: GraphDotView
    var mDot5: GraphDotView
    var mDot6: GraphDotView
    var mDot7: GraphDotView
    var mDot8: GraphDotView
    var mDot9: GraphDotView
    var mDot10: GraphDotView

    /**
     * Each mBandN belongs to mDotN and is swapped together with it. mBand10 being non-null is the
     * sign that placement may run.
     */
    private var mBand1: PresetBand? = null
    private var mBand2: PresetBand? = null
    private var mBand3: PresetBand? = null
    private var mBand4: PresetBand? = null
    private var mBand5: PresetBand? = null
    private var mBand6: PresetBand? = null
    private var mBand7: PresetBand? = null
    private var mBand8: PresetBand? = null
    private var mBand9: PresetBand? = null
    private var mBand10: PresetBand? = null

    var viewGroupGainFreq: View
    var tvGain: TextView
    var tvFreq: TextView
    /**
     * This is created by a property initializer, so it exists before init runs. Initializers and
     * init run in declaration order, and init comes last.
     */
    private val mGraphViewTouchListener: GraphViewTouchListener = createGraphViewTouchListener()
    /**
     * Size of the gain and frequency box, plus small offsets, used by showGainAndFrequency to
     * place the box beside a dot.
     */
    private val infoLayoutWidth: Float = resources.getDimension(R.dimen._122sdp)
    private val infoLayoutHeight: Float = resources.getDimension(R.dimen._58sdp)
    private val dp7ToPx: Float = UIUtils.convertDpToPixel(7f, context)
    private val dp5ToPx: Float = UIUtils.convertDpToPixel(5f, context)


    fun setDisplayDebugInfo(displayDebugInfo: Boolean) {
        mDisplayDebugInfo = displayDebugInfo
    }


    fun setShowEvenlyDistributedHorizontalLines(showEvenlyDistributedHorizontalLines: Boolean) {
        mShowEvenlyDistributedHorizontalLines = showEvenlyDistributedHorizontalLines
        mGraphView.setShowEvenlyDistributedHorizontalLines(mShowEvenlyDistributedHorizontalLines)
    }


    /**
     * This only stores the flag; updateGraphDotLocationsAndListener reads it the next time dots
     * are placed.
     */
    fun setDisplayDots(displayDots: Boolean) {
        mDisplayDots = displayDots
    }

    fun setDisplayVerticalLines(displayVerticalLines: Boolean) {
        mDisplayVerticalLines = displayVerticalLines
        mGraphView.setDisplayVerticalLines(mDisplayVerticalLines)
    }

    fun setDisplayHorizontalLines(displayHorizontalLines: Boolean) {
        mDisplayHorizontalLines = displayHorizontalLines
        mGraphView.setDisplayHorizontalLines(mDisplayHorizontalLines)
    }

    fun showEvenlyDistributedHorizontalLines(): Boolean {
        return mShowEvenlyDistributedHorizontalLines
    }


    /**
     * The flag is stored, but the range text view is set to GONE whatever the argument is.
     */
    fun setDisplayFrequencyRangeText(displayFrequencyRangeText: Boolean) {
        this.mDisplayFrequencyRangeText = displayFrequencyRangeText
        mFrequencyRangeText.visibility = View.GONE
    }

    fun displayDots(): Boolean {
        return mDisplayDots
    }

    fun displayVerticalLines(): Boolean {
        return mDisplayVerticalLines
    }

    fun displayHorizontalLines(): Boolean {
        return mDisplayHorizontalLines
    }

    fun displayFrequencyTextBar(): Boolean {
        return mDisplayFrequencyTextBar
    }

    fun displayFrequencyRangeText(): Boolean {
        return mDisplayFrequencyRangeText
    }

    /**
     * lineMovableVertically takes effect at once through the touch listener. dotsMovable takes
     * effect on the next placement pass, where it sets the dots' range behaviour and decides
     * whether location listeners are registered.
     */
    fun setDotsMovable(dotsMovable: Boolean, lineMovableVertically: Boolean) {
        mDotsMovable = dotsMovable
        mLineMovableVertically = lineMovableVertically
        setOnTouchListener(mLineMovableVertically)
    }


    /**
     * The top space is applied only when graph details exist, but dimensions are always
     * re-evaluated so the new spacing is laid out.
     */
    fun setGraphTopSpace(graphTopSpace: Int) {
        if (mGraphView.graphDetails != null) {
            mGraphView.graphDetails?.setGraphTopSpace(graphTopSpace)
        }
        mGraphView.reevaluateDimensions()
    }


    /**
     * This private overload takes a Boolean, so Kotlin resolves calls with true or false here
     * rather than to View.setOnTouchListener.
     */
    private fun setOnTouchListener(moveLineVertically: Boolean) {
        if (moveLineVertically) {
            this.setOnTouchListener(mGraphViewTouchListener)
        } else {
            this.setOnTouchListener(null)
        }
    }


    /**
     * Each part is re-enabled only if setDotsMovable allowed it. The dots decide, through their
     * own methods, whether to move again.
     */
    fun enableMovement() {
        if (mLineMovableVertically) {
            this.setOnTouchListener(true)
        }

        if (mDotsMovable) {
            mDot1.enableMovementIfPreviouslyAllowed()
            mDot2.enableMovementIfPreviouslyAllowed()
            mDot3.enableMovementIfPreviouslyAllowed()
            mDot4.enableMovementIfPreviouslyAllowed()
            mDot5.enableMovementIfPreviouslyAllowed()
            mDot6.enableMovementIfPreviouslyAllowed()
            mDot7.enableMovementIfPreviouslyAllowed()
            mDot8.enableMovementIfPreviouslyAllowed()
            mDot9.enableMovementIfPreviouslyAllowed()
            mDot10.enableMovementIfPreviouslyAllowed()
        }
    }

    /**
     * Mirrors enableMovement: the line listener is detached and each dot is told to stop moving,
     * but only for the parts setDotsMovable allowed.
     */
    fun disableMovement() {
        if (mLineMovableVertically) {
            this.setOnTouchListener(false)
        }

        if (mDotsMovable) {
            mDot1.disableMovementIfPreviouslyAllowed()
            mDot2.disableMovementIfPreviouslyAllowed()
            mDot3.disableMovementIfPreviouslyAllowed()
            mDot4.disableMovementIfPreviouslyAllowed()
            mDot5.disableMovementIfPreviouslyAllowed()
            mDot6.disableMovementIfPreviouslyAllowed()
            mDot7.disableMovementIfPreviouslyAllowed()
            mDot8.disableMovementIfPreviouslyAllowed()
            mDot9.disableMovementIfPreviouslyAllowed()
            mDot10.disableMovementIfPreviouslyAllowed()
        }
    }


    /**
     * This updates the property and also changes visibility. INVISIBLE keeps the line's layout
     * space, so dot positions do not shift.
     */
    fun hideGraphLine(hideGraphLine: Boolean) {
        this.hideGraphLine = hideGraphLine
        if (mGraphLineView != null) {
            mGraphLineView.visibility = if (hideGraphLine) View.INVISIBLE else View.VISIBLE
            mGraphView.hideHorizontalLine(hideGraphLine)
        }
    }


    fun setGraphLineIsEditable(isEditable: Boolean) {
        if (mGraphLineView != null) {
            mGraphLineView.setEditable(isEditable)
        }
    }


    /**
     * The parameter is inverted: passing false hides the horizontal line and passing true shows
     * it.
     */
    fun setHideHorizontalLine(showLine: Boolean) {
        if (mGraphView != null) {
            mGraphView.hideHorizontalLine(!showLine)
        }
    }


    /**
     * A non-empty list must be an ArrayList with at least ten elements; otherwise the cast or the
     * indexing throws. A null list is ignored. An empty list is stored, but the old mBand fields
     * and dot positions are kept.
     */
    fun setPresetBands(bands: List<PresetBand>?) {
        if (bands != null) {
            presetBands = bands as ArrayList<PresetBand>
            if (bands.isNotEmpty()) {
                mBand1 = bands[0]
                mBand2 = bands[1]
                mBand3 = bands[2]
                mBand4 = bands[3]
                mBand5 = bands[4]
                mBand6 = bands[5]
                mBand7 = bands[6]
                mBand8 = bands[7]
                mBand9 = bands[8]
                mBand10 = bands[9]

                // Placement runs only if the views are ready and the graph has been drawn.
                // Otherwise it is left to the graph view's new-draw listener set up in initViews.
                updateGraphDotLocationsAndListeners(false)
            }
        }

    }

    /**
     * Called once at the end of init. It creates the calculators, marks the views as available and
     * resets mMinX, so the pixel bounds are recomputed from the current graph details on the next
     * placement.
     */
    private fun initViews() {
        if (mGraphXYCalculator == null) {
            mGraphXYCalculator = GraphXYCalculator(mGraphView.graphDetails)
        }
        if (mGraphLineCalculator == null) {
            mGraphLineCalculator = GraphLineCalculator(mGraphLineView)
        }
        mAreViewsAvailable = true
        mMinX = INVALID_VALUE

        mGraphLineView.setEditable(isEditable)
        mGraphLineView.visibility = if (hideGraphLine) View.INVISIBLE else View.VISIBLE
        mGraphView.hideHorizontalLine(!isEditable)

        // This does nothing until bands are set and the graph has drawn. The listener below
        // repeats it after each new draw, so dots follow size changes.
        updateGraphDotLocationsAndListeners(false)
        mGraphView.setDisplayVerticalLines(displayVerticalLines())
        mGraphView.setOnNewDrawListener {
            mGraphLineView.updateGraphDetails(mGraphView.graphDetails, false)
            updateGraphDotLocationsAndListeners(false)
        }


        // A Q change writes straight into the band, redraws the curve and notifies
        // OnEQChangedListener. The tracking listener is called only when the slider has stopped.
        mGraphQEditor.onQValueChangedListener = object : GraphQEditorViewGroup.OnQValueChangedListener {
            override fun onQValueChanged(presetBand: PresetBand?, q: Float, stoppedMoving: Boolean) {
                presetBand?.q = q
                updateGraphLine()
                printDebugInfo()
                onEQChanged(stoppedMoving)
                if (stoppedMoving)
                    trackEQChange()
            }
        }

        mGraphQEditor.setGraphDetails(mGraphView.graphDetails)

        // Every dot and the group itself send clicks to onClick. A dot click opens the Q editor,
        // and a click elsewhere closes it.
        mDot1.setOnClickListener(this)
        mDot2.setOnClickListener(this)
        mDot3.setOnClickListener(this)
        mDot4.setOnClickListener(this)
        mDot5.setOnClickListener(this)
        mDot6.setOnClickListener(this)
        mDot7.setOnClickListener(this)
        mDot8.setOnClickListener(this)
        mDot9.setOnClickListener(this)
        mDot10.setOnClickListener(this)
        this.setOnClickListener(this)
    }


    /**
     * The bounds are computed only once after a reset and need the calculator. Frequency maps to
     * x. Gain maps to y with MAX_GAIN giving mMinY and MIN_GAIN giving mMaxY, matching Android's
     * downward y axis.
     */
    private fun initMinAndMaxValuesIfRequired() {
        if (mMinX == INVALID_VALUE && mGraphXYCalculator != null) {
            mMinX = mGraphXYCalculator!!.calculatePointX(EQReference.MIN_FRQ.toFloat())
            mMaxX = mGraphXYCalculator!!.calculatePointX(EQReference.MAX_FRQ.toFloat())
            mMinY = mGraphXYCalculator!!.calculatePointY(EQReference.MAX_GAIN.toFloat())
            mMaxY = mGraphXYCalculator!!.calculatePointY(EQReference.MIN_GAIN.toFloat())
        }
    }

    /**
     * This is the central refresh. The calculator's bands are reset and re-added in slot order as
     * dots 1 to 10 are placed. Each dot gets its neighbours as companions, with no left companion
     * for dot 1 and no right companion for dot 10. Then the touch listener is given the current
     * dot order and the curve is redrawn. While swapping, the dots are not shrunk, so the dragged
     * dot stays enlarged.
     */
    private fun updateGraphDotLocationsAndListeners(swappingDots: Boolean) {
        if (mAreViewsAvailable && mBand10 != null && mGraphView.hasBeenDrawn()) {
            initMinAndMaxValuesIfRequired()
            mGraphLineCalculator!!.resetBands()
            updateGraphDotLocationsAndListener(swappingDots, 1, mDot1, mBand1, null, mDot2)
            updateGraphDotLocationsAndListener(swappingDots, 2, mDot2, mBand2, mDot1, mDot3)
            updateGraphDotLocationsAndListener(swappingDots, 3, mDot3, mBand3, mDot2, mDot4)
            updateGraphDotLocationsAndListener(swappingDots, 4, mDot4, mBand4, mDot3, mDot5)
            updateGraphDotLocationsAndListener(swappingDots, 5, mDot5, mBand5, mDot4, mDot6)
            updateGraphDotLocationsAndListener(swappingDots, 6, mDot6, mBand6, mDot5, mDot7)
            updateGraphDotLocationsAndListener(swappingDots, 7, mDot7, mBand7, mDot6, mDot8)
            updateGraphDotLocationsAndListener(swappingDots, 8, mDot8, mBand8, mDot7, mDot9)
            updateGraphDotLocationsAndListener(swappingDots, 9, mDot9, mBand9, mDot8, mDot10)
            updateGraphDotLocationsAndListener(swappingDots, 10, mDot10, mBand10, mDot9, null)
            mGraphViewTouchListener.setGraphLineView(mGraphLineView)
            mGraphViewTouchListener.setDots(mDot1, mDot2, mDot3, mDot4, mDot5, mDot6, mDot7, mDot8, mDot9, mDot10)
            setOnTouchListener(mLineMovableVertically)
            if (!swappingDots) {
                displaySmallDots()
            }
            updateGraphLine()
            printDebugInfo()
        }
    }

    /**
     * A null band skips the dot entirely: it is not moved and not added to the calculator.
     * Otherwise, hz becomes the pixel x and db the pixel y, inside the bounds from
     * initMinAndMaxValuesIfRequired.
     */
    private fun updateGraphDotLocationsAndListener(swappingDots: Boolean, dotNumber: Int, dot: GraphDotView, band: PresetBand?, leftCompanion: GraphDotView?, rightCompanion: GraphDotView?) {
        if (band != null) {
            dot.setMinAndMaxPoints(mMinX, mMaxX, mMinY, mMaxY, mDotsMovable, swappingDots)
            val x = mGraphXYCalculator!!.calculatePointX(band.hz).toFloat()
            val y = mGraphXYCalculator!!.calculatePointY(band.db).toFloat()
            Log.println(Log.INFO, TAG, "band => " + band + " y value => " + y)


            dot.setLocation(x, y)
            if (displayDots()) {
                dot.visibility = View.VISIBLE
            } else {
                dot.visibility = View.INVISIBLE

            }
            dot.setGraphCompanions(leftCompanion, rightCompanion)
            // A new location listener is made on every pass, so its last-position state starts
            // fresh after each swap or redraw.
            if (mDotsMovable) {
                dot.registerOnLocationChangedListener(createOnLocationChangedListener(dot, band))
                dot.setOnDotOverlappedACompanionListener(this)
            }
            Log.i("updateGraphDotLocationsAndListener", "dotNumber => $dotNumber band => $band")
            // The calculator is indexed from zero, so dot 1 fills index 0.
            mGraphLineCalculator!!.addBand(dotNumber - 1, band)
        }
    }


    private fun updateGraphLine() {
        if (mGraphLineCalculator != null) {
            mGraphLineCalculator!!.updateGraphLine()
        }
    }

    /**
     * Whichever case matches mDotN swaps slots N-1 and N, for both dots and bands. For example,
     * passing the current mDot3 makes it mDot2, moves the old mDot2 into mDot3 and exchanges
     * mBand2 and mBand3. If mDot1 is passed, no case matches, but placement still runs.
     */
    override fun onDotOverlappedALeftCompanion(leftCompanion: GraphDotView) {
        val dotTouchedTemp: GraphDotView
        val bandTemp: PresetBand?

        when {
            leftCompanion === mDot2 -> {
                dotTouchedTemp = leftCompanion
                mDot2 = mDot1
                mDot1 = dotTouchedTemp

                bandTemp = mBand2
                mBand2 = mBand1
                mBand1 = bandTemp
            }
            leftCompanion === mDot3 -> {
                dotTouchedTemp = leftCompanion
                mDot3 = mDot2
                mDot2 = dotTouchedTemp

                bandTemp = mBand3
                mBand3 = mBand2
                mBand2 = bandTemp
            }
            leftCompanion === mDot4 -> {
                dotTouchedTemp = leftCompanion
                mDot4 = mDot3
                mDot3 = dotTouchedTemp

                bandTemp = mBand4
                mBand4 = mBand3
                mBand3 = bandTemp
            }
            leftCompanion === mDot5 -> {
                dotTouchedTemp = leftCompanion
                mDot5 = mDot4
                mDot4 = dotTouchedTemp

                bandTemp = mBand5
                mBand5 = mBand4
                mBand4 = bandTemp
            }
            leftCompanion === mDot6 -> {
                dotTouchedTemp = leftCompanion
                mDot6 = mDot5
                mDot5 = dotTouchedTemp

                bandTemp = mBand6
                mBand6 = mBand5
                mBand5 = bandTemp
            }
            leftCompanion === mDot7 -> {
                dotTouchedTemp = leftCompanion
                mDot7 = mDot6
                mDot6 = dotTouchedTemp

                bandTemp = mBand7
                mBand7 = mBand6
                mBand6 = bandTemp
            }
            leftCompanion === mDot8 -> {
                dotTouchedTemp = leftCompanion
                mDot8 = mDot7
                mDot7 = dotTouchedTemp

                bandTemp = mBand8
                mBand8 = mBand7
                mBand7 = bandTemp
            }
            leftCompanion === mDot9 -> {
                dotTouchedTemp = leftCompanion
                mDot9 = mDot8
                mDot8 = dotTouchedTemp

                bandTemp = mBand9
                mBand9 = mBand8
                mBand8 = bandTemp
            }
            leftCompanion === mDot10 -> {
                dotTouchedTemp = leftCompanion
                mDot10 = mDot9
                mDot9 = dotTouchedTemp

                bandTemp = mBand10
                mBand10 = mBand9
                mBand9 = bandTemp
            }
        }
        // Placement runs again with swappingDots true so companions, listeners and the
        // calculator's band order follow the new slots.
        updateGraphDotLocationsAndListeners(true)
    }

    /**
     * Mirror of the left case: passing mDotN swaps slots N and N+1. mDot10 matches no case.
     */
    override fun onDotOverlappedARightCompanion(rightCompanion: GraphDotView) {
        val dotTouchedTemp: GraphDotView
        val bandTemp: PresetBand?

        when {
            rightCompanion === mDot1 -> {
                dotTouchedTemp = rightCompanion
                mDot1 = mDot2
                mDot2 = dotTouchedTemp

                bandTemp = mBand1
                mBand1 = mBand2
                mBand2 = bandTemp
            }
            rightCompanion === mDot2 -> {
                dotTouchedTemp = rightCompanion
                mDot2 = mDot3
                mDot3 = dotTouchedTemp
                bandTemp = mBand2
                mBand2 = mBand3
                mBand3 = bandTemp
            }
            rightCompanion === mDot3 -> {
                dotTouchedTemp = rightCompanion
                mDot3 = mDot4
                mDot4 = dotTouchedTemp

                bandTemp = mBand3
                mBand3 = mBand4
                mBand4 = bandTemp
            }
            rightCompanion === mDot4 -> {
                dotTouchedTemp = rightCompanion
                mDot4 = mDot5
                mDot5 = dotTouchedTemp

                bandTemp = mBand4
                mBand4 = mBand5
                mBand5 = bandTemp
            }
            rightCompanion === mDot5 -> {
                dotTouchedTemp = rightCompanion
                mDot5 = mDot6
                mDot6 = dotTouchedTemp

                bandTemp = mBand5
                mBand5 = mBand6
                mBand6 = bandTemp
            }
            rightCompanion === mDot6 -> {
                dotTouchedTemp = rightCompanion
                mDot6 = mDot7
                mDot7 = dotTouchedTemp

                bandTemp = mBand6
                mBand6 = mBand7
                mBand7 = bandTemp
            }
            rightCompanion === mDot7 -> {
                dotTouchedTemp = rightCompanion
                mDot7 = mDot8
                mDot8 = dotTouchedTemp

                bandTemp = mBand7
                mBand7 = mBand8
                mBand8 = bandTemp
            }
            rightCompanion === mDot8 -> {
                dotTouchedTemp = rightCompanion
                mDot8 = mDot9
                mDot9 = dotTouchedTemp

                bandTemp = mBand8
                mBand8 = mBand9
                mBand9 = bandTemp
            }
            rightCompanion === mDot9 -> {
                dotTouchedTemp = rightCompanion
                mDot9 = mDot10
                mDot10 = dotTouchedTemp

                bandTemp = mBand9
                mBand9 = mBand10
                mBand10 = bandTemp
            }
        }
        updateGraphDotLocationsAndListeners(true)
    }

    /**
     * If the Q editor is open, any dot click only closes it. Otherwise the band is found from the
     * clicked dot's slot; mBand1 is the default, which covers mDot1. That dot is enlarged and the
     * editor opens for its band. Clicks on the group, including those from the touch listener's
     * performClick, close the editor.
     */
    override fun onClick(v: View) {
        if (v is GraphDotView) {
            if (mGraphQEditor.isShown) {
                mGraphQEditor.dismiss()
                displaySmallDots()
            } else {
                var touchBand = mBand1
                if (v === mDot2) {
                    touchBand = mBand2
                } else if (v === mDot3) {
                    touchBand = mBand3
                } else if (v === mDot4) {
                    touchBand = mBand4
                } else if (v === mDot5) {
                    touchBand = mBand5
                } else if (v === mDot6) {
                    touchBand = mBand6
                } else if (v === mDot7) {
                    touchBand = mBand7
                } else if (v === mDot8) {
                    touchBand = mBand8
                } else if (v === mDot9) {
                    touchBand = mBand9
                } else if (v === mDot10) {
                    touchBand = mBand10
                }
                displayBigDot(v)
                if (touchBand != null) {
                    mGraphQEditor.setPresetBandAndDot(touchBand, v)
                    mGraphQEditor.show()
                    setGainAndFrequency(touchBand)
                    showGainAndFrequency(v)
                }
            }
        } else if (v === this) {
            mGraphQEditor.dismiss()
            displaySmallDots()
        }
    }

    fun hideGraphQEditor() {
        if (mGraphQEditor.isShown) {
            mGraphQEditor.dismiss()
            displaySmallDots()
        }
    }

    /**
     * Debug output is only hidden here.
     */
    private fun printDebugInfo() {
        mDebugTextView.visibility = View.GONE
    }

    /**
     * Uses US symbols so the decimal separator is a dot in every locale. For example, db -2.5, q
     * 1.0 and hz 1000 give a new line, the title, then "-2.5 dB  1  1000 Hz", because "#.##" drops
     * trailing zeros.
     */
    private fun appendBandData(sb: StringBuilder, title: String, band: PresetBand?) {
        if (band != null) {
            val formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            sb.append("\n")
            sb.append(title)
            sb.append(formatter.format(band.db)).append(" dB  ")
            sb.append(formatter.format(band.q)).append("  ")
            sb.append(formatter.format(band.hz)).append(" Hz")
        }
    }

    /**
     * The touch listener moves every dot's point vertically; this callback then reads those points
     * back and turns each y into a gain for all ten bands. Every mBand must be non-null, since
     * each one is dereferenced with !!.
     */
    private fun createGraphViewTouchListener(): GraphViewTouchListener {
        return object : GraphViewTouchListener() {
            override fun onVerticalPointMovement(stoppedMoving: Boolean) {
                if (mGraphXYCalculator!!.isInitialized) {
                    val linePoints = createDotLinePointList()
                    val db1 = mGraphXYCalculator!!.calculateYValue(linePoints[0].y().toInt())
                    // Dragging the line closes the Q editor and shrinks any enlarged dot.
                    mGraphQEditor.dismiss()
                    displaySmallDots()
                    mBand1!!.db = db1
                    mBand2!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[1].y().toInt())
                    mBand3!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[2].y().toInt())
                    mBand4!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[3].y().toInt())
                    mBand5!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[4].y().toInt())
                    mBand6!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[5].y().toInt())
                    mBand7!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[6].y().toInt())
                    mBand8!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[7].y().toInt())
                    mBand9!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[8].y().toInt())
                    mBand10!!.db = mGraphXYCalculator!!.calculateYValue(linePoints[9].y().toInt())
                    updateGraphLine()
                    printDebugInfo()
                    if (stoppedMoving || hasSignificantDbDifference(db1, mBand1!!.db)) {
                        onEQChanged(stoppedMoving)
                        if (stoppedMoving) {
                            trackEQChange()
                        }
                    }
                }
            }

            /**
             * Click events are passed to the group's performClick, which lands in onClick with v
             * equal to this.
             */
            override fun onClick(): Boolean {
                this@GraphStaticViewGroup.performClick()
                return true
            }
        }
    }

    /**
     * The capacity argument only presizes the list, which grows to ten entries. Index i holds the
     * point of slot i+1, in the same order as mBand1 to mBand10.
     */
    private fun createDotLinePointList(): List<LinePoint> {
        val dotCount = 5
        val linePoints = ArrayList<LinePoint>(dotCount)
        linePoints.add(0, mDot1.point)
        linePoints.add(1, mDot2.point)
        linePoints.add(2, mDot3.point)
        linePoints.add(3, mDot4.point)
        linePoints.add(4, mDot5.point)
        linePoints.add(5, mDot6.point)
        linePoints.add(6, mDot7.point)
        linePoints.add(7, mDot8.point)
        linePoints.add(8, mDot9.point)
        linePoints.add(9, mDot10.point)
        return linePoints
    }

    private fun animateDot(dot: GraphDotView, inflateDot: Boolean) {
        if (inflateDot) {
            dot.animateIncrementation()
        } else {
            dot.animateDecrementation()
        }
    }

    /**
     * Only the dot that matches is enlarged; the other nine are told to shrink.
     */
    private fun displayBigDot(dotView: GraphDotView) {
        animateDot(mDot1, dotView === mDot1)
        animateDot(mDot2, dotView === mDot2)
        animateDot(mDot3, dotView === mDot3)
        animateDot(mDot4, dotView === mDot4)
        animateDot(mDot5, dotView === mDot5)
        animateDot(mDot6, dotView === mDot6)
        animateDot(mDot7, dotView === mDot7)
        animateDot(mDot8, dotView === mDot8)
        animateDot(mDot9, dotView === mDot9)
        animateDot(mDot10, dotView === mDot10)
    }

    /**
     * Clears the gain and frequency box and shrinks every dot. This is the reset used when the
     * editor closes or a line drag starts.
     */
    private fun displaySmallDots() {
        viewGroupGainFreq.visibility = View.GONE
        tvGain.text = ""
        tvFreq.text = ""
        animateDot(mDot1, false)
        animateDot(mDot2, false)
        animateDot(mDot3, false)
        animateDot(mDot4, false)
        animateDot(mDot5, false)
        animateDot(mDot6, false)
        animateDot(mDot7, false)
        animateDot(mDot8, false)
        animateDot(mDot9, false)
        animateDot(mDot10, false)
    }

    /**
     * The threshold is one fortieth of the content width in pixels. For example, an 800 px wide
     * graph needs more than 20 px of horizontal movement.
     */
    private fun hasSignificantHzDifference(newX: Int, oldX: Int): Boolean {
        return hasSignificantDifference(
            newX.toFloat(),
            oldX.toFloat(),
            (mGraphView.graphDetails.viewContentWidth / FORTY).toFloat()
        )
    }

    private fun hasSignificantDbDifference(newDb: Float, oldDb: Float): Boolean {
        return hasSignificantDifference(newDb, oldDb, SIGNIFICANT_DB_DIFFERENCE)
    }

    private fun hasSignificantXDifference(newX: Int, oldX: Int): Boolean {
        return hasSignificantDifference(
            newX.toFloat(),
            oldX.toFloat(),
            SIGNIFICANT_X_DIFFERENCE.toFloat()
        )
    }

    private fun hasSignificantYDifference(newY: Int, oldY: Int): Boolean {
        return hasSignificantDifference(
            newY.toFloat(),
            oldY.toFloat(),
            SIGNIFICANT_Y_DIFFERENCE.toFloat()
        )
    }

    /**
     * Both bounds are strict. With a difference of 0.5, values of 3.0 against 2.5 are not
     * significant, but 3.1 against 2.5 is.
     */
    private fun hasSignificantDifference(valueA: Float, valueB: Float, difference: Float): Boolean {
        return valueA > valueB + difference || valueA < valueB - difference
    }

    /**
     * True when x moves more than 2 px or y moves more than 1 px.
     */
    private fun hasSignificantXYDifference(newX: Int, newY: Int, oldX: Int, oldY: Int): Boolean {
        return hasSignificantXDifference(newX, oldX) || hasSignificantYDifference(newY, oldY)
    }

    /**
     * toInt truncates toward zero: -2.7 dB shows as "-2dB" and 1234.9 Hz as "1234Hz". The box
     * stays GONE here.
     */
    private fun setGainAndFrequency(touchBand: PresetBand?) {
        viewGroupGainFreq.visibility = View.GONE
        if (touchBand != null) {
            tvGain.text = "" + touchBand.db.toInt() + "dB"
            tvFreq.text = "" + touchBand.hz.toInt() + "Hz"
        }


    }

    /**
     * There is one listener per dot and band, with its own baseline. The local INVALID_VALUE hides
     * the companion constant. mLastX and mLastY filter out tiny moves. mLastXForHz and mLastDb
     * record the position at the last notification, so OnEQChangedListener fires only on larger
     * steps.
     */
    private fun createOnLocationChangedListener(dotView: GraphDotView, band: PresetBand): GraphDotView.OnLocationChangedListener {
        return object : GraphDotView.OnLocationChangedListener {

            private val INVALID_VALUE = -1
            private var mLastX = INVALID_VALUE
            private var mLastY = INVALID_VALUE
            private var mLastXForHz = INVALID_VALUE
            private var mLastHz = INVALID_VALUE.toFloat()
            private var mLastDb = INVALID_VALUE.toFloat()

            override fun onLocationChanged(x: Int, y: Int, stoppedMoving: Boolean) {
                // Tracking fires at the start of the stop event, before this event's coordinates
                // are written into the band.
                if (stoppedMoving) {
                    trackEQChange()
                }
                mGraphQEditor.dismiss()
                displayBigDot(dotView)
                setGainAndFrequency(band)
                // The first event only sets the baseline, so the jitter filter below has something
                // to compare against.
                if (mLastX == INVALID_VALUE) {
                    mLastX = x
                    mLastY = y
                }
                // Moves within 2 px horizontally and 1 px vertically are ignored unless the
                // gesture has stopped.
                if (stoppedMoving || hasSignificantXYDifference(x, y, mLastX, mLastY)) {
                    if (mLastHz == INVALID_VALUE.toFloat()) {
                        mLastXForHz = x
                        mLastHz = band.hz
                        mLastDb = band.db
                    }
                    if (mGraphXYCalculator!!.isInitialized) {
                        val hz = mGraphXYCalculator!!.calculateXValue(x)
                        val db = mGraphXYCalculator!!.calculateYValue(y)
                        band.hz = hz
                        band.db = db
                        updateGraphLine()
                        printDebugInfo()
                        // Notifies on stop, or when x has moved more than a fortieth of the width,
                        // or the gain more than 0.5 dB, since the last notification. With an 800
                        // px graph, that is more than 20 px.
                        if (stoppedMoving || hasSignificantHzDifference(x, mLastXForHz) || hasSignificantDbDifference(db, mLastDb)) {
                            onEQChanged(stoppedMoving)
                            mLastXForHz = x
                            mLastHz = band.hz
                            mLastDb = band.db
                        }
                        mLastX = x
                        mLastY = y
                        showGainAndFrequency(dotView)
                    }
                }
            }
        }
    }

    /**
     * The box is placed 7 dp left of the dot and 5 dp above it, then clamped to the screen. For
     * example, with a 1080 px screen, a 300 px box and x 900, x is reduced by 120 to 780. If there
     * is no room above the dot, the box goes 5 dp below it.
     */
    private fun showGainAndFrequency(dotView: GraphDotView) {

        viewGroupGainFreq.visibility = View.GONE
        var x = dotView.x - dp7ToPx
        var y = dotView.y - infoLayoutHeight - dp5ToPx
        if (x <= 0) {
            x = 0f
        } else if (x + infoLayoutWidth >= UIUtils.getScreenWidth(context)) {
            x -= x + infoLayoutWidth - UIUtils.getScreenWidth(context)
        }

        if (y <= 0) {
            y = dotView.y + dotView.height + dp5ToPx
        }

        viewGroupGainFreq.x = x
        viewGroupGainFreq.y = y
    }

    /**
     * Sends the whole shared list rather than the band that changed.
     */
    private fun onEQChanged(stoppedMoving: Boolean) {
        if (mOnEQChangedListener != null) {
            mOnEQChangedListener!!.onEQChanged(stoppedMoving, presetBands)
        }
    }

    private fun trackEQChange() {
        if (mOnTrackEQChangeListener != null) {
            mOnTrackEQChangeListener!!.onTrackEQChange(presetBands)
        }
    }

    fun setOnTrackEQChangeListener(listener: OnTrackEQChangeListener) {
        this.mOnTrackEQChangeListener = listener
    }

    fun setOnEQChangedListener(listener: OnEQChangedListener) {
        this.mOnEQChangedListener = listener
    }

    /**
     * This empties the shared list, and therefore the caller's list as well. The mBand fields keep
     * their objects, so dots stay where they are until the next setPresetBands.
     */
    fun clearBands() {
        if (presetBands != null)
            presetBands!!.clear()
    }

    /**
     * touchingStopped is true for the final event of a gesture and false while it is in progress.
     */
    interface OnEQChangedListener {
        fun onEQChanged(touchingStopped: Boolean, bands: List<PresetBand>?)
    }

    /**
     * Called only when a dot drag, line drag or Q change has finished.
     */
    interface OnTrackEQChangeListener {
        fun onTrackEQChange(bands: List<PresetBand>?)
    }

    /**
     * The X and Y thresholds are in pixels and the dB threshold is in decibels. FORTY divides the
     * content width to give the hz threshold.
     */
    companion object {
        private const val TAG = "GraphStaticViewGroup"
        private const val INVALID_VALUE = -1
        private const val SIGNIFICANT_X_DIFFERENCE = 2
        private const val SIGNIFICANT_Y_DIFFERENCE = 1
        private const val SIGNIFICANT_DB_DIFFERENCE = 0.5f
        private const val FORTY = 40
    }

    /**
     * Runs after all property initializers. The layout is inflated into this group, so
     * findViewById finds its children. The views must be looked up before isEditable is assigned,
     * because its setter uses them. initViews comes last so it sees the final isEditable value.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_static_group_graph, this)
        mBaseViewGroup = findViewById<ViewGroup>(R.id.view_group_layout)
        mFrequencyRangeText = findViewById<ViewGroup>(R.id.frequency_range_text)
        mGraphView = findViewById<GraphView>(R.id.graph_view)
        mGraphView.setMicrophoneFLag(false)
        mGraphLineView = findViewById<GraphLineView>(R.id.graph_line)
        mGraphQEditor = findViewById<GraphQEditorViewGroup>(R.id.graph_q_editor)
        mDebugTextView = findViewById<TextView>(R.id.debugTextView)
        mDot1 = findViewById<GraphDotView>(R.id.dot_1)
        mDot2 = findViewById<GraphDotView>(R.id.dot_2)
        mDot3 = findViewById<GraphDotView>(R.id.dot_3)
        mDot4 = findViewById<GraphDotView>(R.id.dot_4)
        mDot5 = findViewById<GraphDotView>(R.id.dot_5)
        mDot6 = findViewById<GraphDotView>(R.id.dot_6)
        mDot7 = findViewById<GraphDotView>(R.id.dot_7)
        mDot8 = findViewById<GraphDotView>(R.id.dot_8)
        mDot9 = findViewById<GraphDotView>(R.id.dot_9)
        mDot10 = findViewById<GraphDotView>(R.id.dot_10)


        viewGroupGainFreq = findViewById<View>(R.id.gain_and_frequency)
        tvGain = findViewById<TextView>(R.id.gain)
        tvFreq = findViewById<TextView>(R.id.frequency)


        val styledAttributes = getContext().theme.obtainStyledAttributes(
            attrs, R.styleable.GraphViewGroup_, 0, 0
        )
        // recycle sits in finally so the TypedArray is released even if reading the attribute
        // throws.
        try {
            isEditable = styledAttributes.getBoolean(R.styleable.GraphViewGroup__isEditable, true)


        } finally {
            styledAttributes.recycle()
        }


        initViews()
    }

}
