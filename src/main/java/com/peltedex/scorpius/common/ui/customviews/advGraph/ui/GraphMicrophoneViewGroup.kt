/*
 * Hosts a ten-band equalizer curve: it inflates the graph layout, binds ten draggable dots to ten
 * PresetBand objects, and keeps the curve, a Q editor and a gain/frequency label in step with
 * them. Bands arrive through setPresetBands. updateGraphDotLocationsAndListeners then converts
 * each band's hz and db to pixels with GraphXYCalculator, places its dot, links neighbouring dots
 * as companions and hands the band to GraphLineCalculator, which redraws the curve. Dragging a
 * dot, dragging the whole line vertically or changing Q writes new values back into the bands and
 * reports them through OnEQChangedListener, and OnTrackEQChangeListener is called once movement
 * stops. When a dot passes a neighbour, the dot and band fields are swapped in pairs so that each
 * mDotN stays paired with mBandN. Layout runs only after the views are bound, all ten bands are
 * set and the graph has been drawn, and the graph's redraw callback runs it again.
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
import com.google.android.material.textview.MaterialTextView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * This class helps encapsulate the graph for an equalizer.
 * It works with pre-defined preset bands and handles interaction between various graph items.
 */

open class GraphMicrophoneViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle), GraphDotTouchListener.OnDotOverlappedACompanionListener, View.OnClickListener {
    /**
     * Created in init before isEditable is first assigned, because that setter reaches
     * setOnTouchListener, which installs this listener on the whole view group.
     */
    private val mGraphViewTouchListener: GraphViewTouchListener
    /**
     * Both calculators are created lazily in initViews; the !! uses elsewhere depend on initViews
     * having run, which init does.
     */
    private var mGraphXYCalculator: GraphXYCalculator? = null
    private var mGraphLineCalculator: GraphLineCalculator? = null
    lateinit var mBaseViewGroup: ViewGroup
    lateinit var mFrequencyRangeText: ViewGroup
    /**
     * The initializer writes the backing field directly, so this setter first runs when init
     * assigns the styled attribute value, after all views are bound.
     */
    var isEditable: Boolean = true
        set(value) {
            field = value
            // Dots and vertical line dragging share the one flag, so a read-only graph also loses
            // the touch listener on the group.
            setDotsMovable(value, value)
            setDisplayDots(value)
            setDisplayVerticalLines(true)
            setDisplayHorizontalLines(true)
            setDisplayFrequencyRangeText(true)
            setShowEvenlyDistributedHorizontalLines(true)
            // The line view's editable state and the horizontal line are updated together with the
            // dots so that every part of the graph follows the same mode.
            setGraphLineIsEditable(value)
            setHideHorizontalLine(true)
            if (value) {
                mBaseViewGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                getChildAt(0).setBackgroundColor(ContextCompat.getColor(context, R.color.background))
            } else {
                mBaseViewGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                getChildAt(0).setBackgroundColor(ContextCompat.getColor(context, R.color.background))
            }
        }
    /**
     * Acts only when set to true: the view group, the base layout and the first child all become
     * transparent, and the view stops taking clicks. Setting it back to false restores nothing.
     */
    var isTransparent: Boolean = false
        set(value) {
            field = value
            if (value) {
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                mBaseViewGroup.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                getChildAt(0).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                isClickable = false
                isEnabled = false
            }
        }

    /**
     * Pixel bounds that dots may move within. mMinX doubles as a flag: while it equals
     * INVALID_VALUE, initMinAndMaxValuesIfRequired recomputes all four bounds.
     */
    private var mMinX = INVALID_VALUE
    private var mMaxX = 0
    private var mMinY = 0
    private var mMaxY = 0

    private var mDisplayDots = true
    private var mDisplayHorizontalLines = true
    private var mLineMovableVertically = true
    private var mDotsMovable = true
    private var mDisplayDebugInfo = false

    /**
     * mBand1..mBand10 hold the bands in left-to-right dot order. The swap handlers reorder these
     * references, so mBand1 is not always presetBands[0].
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
    private var mDisplayVerticalLines = false
    private var mDisplayFrequencyTextBar = false
    private var mDisplayFrequencyRangeText = false
    private var mShowEvenlyDistributedHorizontalLines = false

    lateinit var mGraphView: GraphView
    lateinit var mGraphLineView: GraphLineView
    lateinit var mGraphQEditor: GraphQEditorViewGroup
    lateinit var mDebugTextView: TextView
    lateinit var mDot1: GraphDotView
    lateinit var mDot2: GraphDotView
    lateinit var mDot3: GraphDotView
    lateinit var mDot4: GraphDotView
    lateinit var mDot5: GraphDotView
    lateinit var mDot6: GraphDotView
    lateinit var mDot7: GraphDotView
    lateinit var mDot8: GraphDotView
    lateinit var mDot9: GraphDotView
    lateinit var mDot10: GraphDotView
    lateinit var viewGroupGainFreq: View
    lateinit var tvGain: TextView
    lateinit var tvFreq: TextView

    /**
     * Stays false until initViews runs; until then updateGraphDotLocationsAndListeners does
     * nothing, even if bands are already set.
     */
    private var mAreViewsAvailable = false
    /**
     * Holds the caller's own list object, not a copy. The listeners receive this list, and
     * clearBands empties it in place.
     */
    private var presetBands: ArrayList<PresetBand>? = null


    private var mOnTrackEQChangeListener: OnTrackEQChangeListener? = null
    private var mOnEQChangedListener: OnEQChangedListener? = null

    var isMicrophoneVoss = false

    /**
     * Size of the gain/frequency label and the pixel gaps used by showGainAndFrequency to place it
     * beside a dot without leaving the screen.
     */
    private val infoLayoutWidth: Float = resources.getDimension(R.dimen._122sdp)
    private val infoLayoutHeight: Float = resources.getDimension(R.dimen._58sdp)
    private val dp7ToPx: Float = UIUtils.convertDpToPixel(7f, context)
    private val dp5ToPx: Float = UIUtils.convertDpToPixel(5f, context)
    lateinit var viewFrequencyValue: View
    lateinit var viewMicrophoneFrequencyValue: View
    var hideGraphLine = false

    fun setDisplayDebugInfo(displayDebugInfo: Boolean) {
        this.mDisplayDebugInfo = displayDebugInfo
    }

    fun setGraphLineIsEditable(isEditable: Boolean) {
        // Forwards the editable state to the curve view; the group's own dot and touch flags are
        // set separately through setDotsMovable.
        mGraphLineView.let { it.setEditable(isEditable) }
    }

    fun setHideHorizontalLine(isHide: Boolean) {
        // Passes the inverted flag, so a true argument makes the graph view receive false.
        mGraphView.let { it.hideHorizontalLine(!isHide) }
    }

    /**
     * Hides the curve with INVISIBLE rather than GONE, so it keeps its layout space, and forwards
     * the same flag to the graph's horizontal line. initViews reapplies the visibility from the
     * stored field.
     */
    fun hideGraphLine(hide: Boolean) {
        hideGraphLine = hide
        mGraphLineView.let {
            it.visibility = if (hideGraphLine) View.INVISIBLE else View.VISIBLE
            mGraphView.let { graphView ->
                graphView.hideHorizontalLine(hideGraphLine)
            }
        }
    }

    /**
     * A null list changes nothing. Any non-null list is stored, so at runtime it must be an
     * ArrayList or the cast throws ClassCastException. A non-empty list must hold at least ten
     * bands or the indexing throws; an empty list is stored without repositioning any dot.
     */
    fun setPresetBands(bands: List<PresetBand>?) {
        if (bands != null) {
            this.presetBands = bands as ArrayList<PresetBand>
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
                // Placement happens only if the views are ready and the graph has been drawn;
                // otherwise the graph's redraw callback places the dots later.
                updateGraphDotLocationsAndListeners(false)
            }
        }
    }

    /**
     * The stored flags also gate enableMovement and disableMovement, and they are read on every
     * layout pass. The touch listener is swapped immediately.
     */
    fun setDotsMovable(dotsMovable: Boolean, lineMovableVertically: Boolean) {
        mDotsMovable = dotsMovable
        mLineMovableVertically = lineMovableVertically
        setOnTouchListener(lineMovableVertically)
    }

    fun setGraphTopSpace(graphTopSpace: Int) {
        if (mGraphView.graphDetails != null) {
            mGraphView.graphDetails?.setGraphTopSpace(graphTopSpace)
        }
        // Dimensions are re-evaluated even when no graph details exist, so the graph view
        // re-measures either way.
        mGraphView.reevaluateDimensions()
    }

    fun showEvenlyDistributedHorizontalLines(): Boolean {
        return mShowEvenlyDistributedHorizontalLines
    }

    fun setShowEvenlyDistributedHorizontalLines(show: Boolean) {
        mShowEvenlyDistributedHorizontalLines = show
        mGraphView.setShowEvenlyDistributedHorizontalLines(mShowEvenlyDistributedHorizontalLines)
    }


    fun displayDots(): Boolean {
        return mDisplayDots
    }

    /**
     * Only stores the flag; dot visibility changes on the next layout pass, which sets each dot
     * VISIBLE or INVISIBLE from it.
     */
    fun setDisplayDots(display: Boolean) {
        mDisplayDots = display
    }

    fun displayVerticalLines(): Boolean {
        return mDisplayVerticalLines
    }

    fun setDisplayVerticalLines(display: Boolean) {
        mDisplayVerticalLines = display
        mGraphView.setDisplayVerticalLines(display)
    }

    fun displayHorizontalLines(): Boolean {
        return mDisplayHorizontalLines
    }

    fun setDisplayHorizontalLines(display: Boolean) {
        mDisplayHorizontalLines = display
        mGraphView.setDisplayHorizontalLines(display)
    }


    fun displayFrequencyTextBar(): Boolean {
        return mDisplayFrequencyTextBar
    }

    fun displayFrequencyRangeText(): Boolean {
        return mDisplayFrequencyRangeText
    }

    /**
     * GONE removes the range text from layout entirely instead of leaving a blank gap.
     */
    fun setDisplayFrequencyRangeText(display: Boolean) {
        mDisplayFrequencyRangeText = display
        var visibility = View.GONE
        if (displayFrequencyRangeText()) {
            visibility = View.VISIBLE
        }
        mFrequencyRangeText.visibility = visibility
    }

    /**
     * Overrides no public API; it installs or removes the shared GraphViewTouchListener on the
     * group through the superclass setter.
     */
    private fun setOnTouchListener(moveLineVertically: Boolean) {
        if (moveLineVertically) {
            super.setOnTouchListener(mGraphViewTouchListener)
        } else {
            super.setOnTouchListener(null)
        }
    }

    /**
     * Restores movement only for the modes setDotsMovable allowed. Each dot decides for itself,
     * through its own previous permission, whether it starts moving again.
     */
    fun enableMovement() {
        if (mLineMovableVertically) {
            setOnTouchListener(true)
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
     * Mirrors enableMovement: the line touch listener is removed only when vertical line movement
     * was enabled, and each dot pauses only if it was allowed to move.
     */
    fun disableMovement() {
        if (mLineMovableVertically) {
            setOnTouchListener(false)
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

    fun setOnTrackEQChangeListener(listener: OnTrackEQChangeListener) {
        mOnTrackEQChangeListener = listener
    }

    fun setOnEQChangedListener(listener: OnEQChangedListener) {
        mOnEQChangedListener = listener
    }

    /**
     * Sets up the calculators, the graph listeners and the dot click listeners.
     * The calculators are only created when they do not exist yet.
     */
    private fun initViews() {
        // Created only once, so later calls keep the same calculators and their state; the XY
        // calculator reads the graph view's details object.
        if (mGraphXYCalculator == null) {
            mGraphXYCalculator = GraphXYCalculator(mGraphView.graphDetails)
        }
        if (mGraphLineCalculator == null) {
            mGraphLineCalculator = GraphLineCalculator(mGraphLineView)
        }
        mAreViewsAvailable = true
        // Forces the pixel bounds to be recomputed on the next layout pass, because the earlier
        // values may belong to other graph dimensions.
        mMinX = INVALID_VALUE
        mGraphLineView.setEditable(isEditable)
        mGraphLineView.visibility = if (hideGraphLine) View.INVISIBLE else View.VISIBLE
        mGraphView.hideHorizontalLine(!isEditable)
        updateGraphDotLocationsAndListeners(false)
        mGraphView.setDisplayVerticalLines(displayVerticalLines())
        // Each time the graph finishes drawing with new coordinates, the curve gets the fresh
        // details and the dots are placed again, so the layout follows size changes.
        val listener: GraphView.OnNewDrawListener = object : GraphView.OnNewDrawListener {
            override fun onDrawWithNewCoordinatesComplete() {
                mGraphLineView.updateGraphDetails(mGraphView.graphDetails, isMicrophoneVoss)
                updateGraphDotLocationsAndListeners(false)
            }
        }
        mGraphView.setOnNewDrawListener(listener)

        // Q edits write straight into the selected band and redraw the curve. The change is
        // reported on every step, and tracking is reported only when the slider stops.
        mGraphQEditor.onQValueChangedListener = object : GraphQEditorViewGroup.OnQValueChangedListener {
            override fun onQValueChanged(band: PresetBand?, newQ: Float, stoppedMoving: Boolean) {
                band?.q = newQ
                updateGraphLine()
                printDebugInfo()
                onEQChanged(stoppedMoving)
                if (stoppedMoving) {
                    trackEQChange()
                }
            }
        }
        mGraphQEditor.setGraphDetails(mGraphView.graphDetails)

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
        // A click on the empty graph area reaches onClick with view === this, which closes the Q
        // editor.
        setOnClickListener(this@GraphMicrophoneViewGroup)
    }


    /**
     * Runs once per invalidation, and only after the XY calculator exists. The maximum gain maps
     * to mMinY and the minimum gain to mMaxY, so the Y bounds follow the pixel values returned,
     * not the gain order.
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
     * Update the location of the various graph dots and their listeners
     */
    private fun updateGraphDotLocationsAndListeners(isSwappingDots: Boolean) {
        // All three guards must hold; mBand10 stands for "bands loaded" because setPresetBands
        // fills all ten together.
        if (mAreViewsAvailable && mBand10 != null && mGraphView.hasBeenDrawn()) {
            initMinAndMaxValuesIfRequired()
            // The line calculator is emptied and refilled from the current dot order on each pass,
            // so after a swap index i again holds mBand(i+1).
            mGraphLineCalculator!!.resetBands()
            // Companions form a chain: dot 1 has no left neighbour, dot 10 has no right neighbour,
            // and each dot is told which dots it must not pass.
            updateGraphDotLocationsAndListener(isSwappingDots, 1, mDot1, mBand1, null, mDot2)
            updateGraphDotLocationsAndListener(isSwappingDots, 2, mDot2, mBand2, mDot1, mDot3)
            updateGraphDotLocationsAndListener(isSwappingDots, 3, mDot3, mBand3, mDot2, mDot4)
            updateGraphDotLocationsAndListener(isSwappingDots, 4, mDot4, mBand4, mDot3, mDot5)
            updateGraphDotLocationsAndListener(isSwappingDots, 5, mDot5, mBand5, mDot4, mDot6)
            updateGraphDotLocationsAndListener(isSwappingDots, 6, mDot6, mBand6, mDot5, mDot7)
            updateGraphDotLocationsAndListener(isSwappingDots, 7, mDot7, mBand7, mDot6, mDot8)
            updateGraphDotLocationsAndListener(isSwappingDots, 8, mDot8, mBand8, mDot7, mDot9)
            updateGraphDotLocationsAndListener(isSwappingDots, 9, mDot9, mBand9, mDot8, mDot10)
            updateGraphDotLocationsAndListener(isSwappingDots, 10, mDot10, mBand10, mDot9, null)
            mGraphViewTouchListener.setGraphLineView(mGraphLineView)
            mGraphViewTouchListener.setDots(mDot1, mDot2, mDot3, mDot4, mDot5, mDot6, mDot7, mDot8, mDot9, mDot10)
            // Reinstalls or removes the vertical-drag listener on each pass according to the
            // current flag.
            this.setOnTouchListener(this.mLineMovableVertically)
            // During a swap the dragged dot stays enlarged; only a normal layout pass shrinks
            // every dot.
            if (!isSwappingDots) {
                displaySmallDots()
            }
            updateGraphLine()
            printDebugInfo()
        }
    }

    /**
     * A null band leaves the dot untouched and off the line calculator. When dots are movable, a
     * new location listener bound to this dot and band is registered on every pass.
     */
    private fun updateGraphDotLocationsAndListener(isSwappingDots: Boolean, dotNumber: Int, dot: GraphDotView, band: PresetBand?, leftCompanion: GraphDotView?, rightCompanion: GraphDotView?) {
        if (band != null) {
            // Bounds are set before the location, so setLocation works inside the limits computed
            // by initMinAndMaxValuesIfRequired.
            dot.setMinAndMaxPoints(mMinX, mMaxX, mMinY, mMaxY, mDotsMovable, isSwappingDots)
            val px = mGraphXYCalculator!!.calculatePointX(band.hz).toFloat()
            val py = mGraphXYCalculator!!.calculatePointY(band.db).toFloat()
            Log.println(Log.INFO, TAG, "band => $band y value => $py")
            dot.setLocation(px, py)
            if (displayDots()) {
                dot.visibility = View.VISIBLE
            } else {
                dot.visibility = View.INVISIBLE
            }
            dot.setGraphCompanions(leftCompanion, rightCompanion)
            if (mDotsMovable) {
                dot.registerOnLocationChangedListener(createOnLocationChangedListener(dot, band))
                dot.setOnDotOverlappedACompanionListener(this)
            }
            Log.i("updateGraphDotLocationsAndListener", "dotNumber => $dotNumber band => $band")
            // Slot dotNumber - 1 keeps the curve's band order the same as the dot order, for
            // example dot 3 fills slot 2.
            mGraphLineCalculator!!.addBand(dotNumber - 1, band)
        }
    }

    private fun updateGraphLine() {
        mGraphLineCalculator?.updateGraphLine()
    }

    /**
     * Called when a dot crosses its left neighbour. Swapping the field references keeps mDotN on
     * the Nth position from the left with mBandN following it. mDot1 has no left neighbour, so it
     * matches no branch.
     */
    override fun onDotOverlappedALeftCompanion(dot: GraphDotView) {
        // Swap the dot with its left neighbour, together with their bands
        if (dot === mDot2) {
            mDot2 = mDot1
            mDot1 = dot
            val tempBand = mBand2
            mBand2 = mBand1
            mBand1 = tempBand
        } else if (dot === mDot3) {
            mDot3 = mDot2
            mDot2 = dot
            val tempBand = mBand3
            mBand3 = mBand2
            mBand2 = tempBand
        } else if (dot === mDot4) {
            mDot4 = mDot3
            mDot3 = dot
            val tempBand = mBand4
            mBand4 = mBand3
            mBand3 = tempBand
        } else if (dot === mDot5) {
            mDot5 = mDot4
            mDot4 = dot
            val tempBand = mBand5
            mBand5 = mBand4
            mBand4 = tempBand
        } else if (dot === mDot6) {
            mDot6 = mDot5
            mDot5 = dot
            val tempBand = mBand6
            mBand6 = mBand5
            mBand5 = tempBand
        } else if (dot === mDot7) {
            mDot7 = mDot6
            mDot6 = dot
            val tempBand = mBand7
            mBand7 = mBand6
            mBand6 = tempBand
        } else if (dot === mDot8) {
            mDot8 = mDot7
            mDot7 = dot
            val tempBand = mBand8
            mBand8 = mBand7
            mBand7 = tempBand
        } else if (dot === mDot9) {
            mDot9 = mDot8
            mDot8 = dot
            val tempBand = mBand9
            mBand9 = mBand8
            mBand8 = tempBand
        } else if (dot === mDot10) {
            mDot10 = mDot9
            mDot9 = dot
            val tempBand = mBand10
            mBand10 = mBand9
            mBand9 = tempBand
        }
        // Swap mode relinks companions and rebuilds the curve while leaving the dragged dot
        // enlarged.
        updateGraphDotLocationsAndListeners(true)
    }

    /**
     * Mirror of the left-overlap case: the dot trades places with its right neighbour, and mDot10,
     * which has no right neighbour, matches no branch.
     */
    override fun onDotOverlappedARightCompanion(dot: GraphDotView) {
        if (dot === mDot1) {
            mDot1 = mDot2
            mDot2 = dot
            val tempBand = mBand1
            mBand1 = mBand2
            mBand2 = tempBand
        } else if (dot === mDot2) {
            mDot2 = mDot3
            mDot3 = dot
            val tempBand = mBand2
            mBand2 = mBand3
            mBand3 = tempBand
        } else if (dot === mDot3) {
            mDot3 = mDot4
            mDot4 = dot
            val tempBand = mBand3
            mBand3 = mBand4
            mBand4 = tempBand
        } else if (dot === mDot4) {
            mDot4 = mDot5
            mDot5 = dot
            val tempBand = mBand4
            mBand4 = mBand5
            mBand5 = tempBand
        } else if (dot === mDot5) {
            mDot5 = mDot6
            mDot6 = dot
            val tempBand = mBand5
            mBand5 = mBand6
            mBand6 = tempBand
        } else if (dot === mDot6) {
            mDot6 = mDot7
            mDot7 = dot
            val tempBand = mBand6
            mBand6 = mBand7
            mBand7 = tempBand
        } else if (dot === mDot7) {
            mDot7 = mDot8
            mDot8 = dot
            val tempBand = mBand7
            mBand7 = mBand8
            mBand8 = tempBand
        } else if (dot === mDot8) {
            mDot8 = mDot9
            mDot9 = dot
            val tempBand = mBand8
            mBand8 = mBand9
            mBand9 = tempBand
        } else if (dot === mDot9) {
            mDot9 = mDot10
            mDot10 = dot
            val tempBand = mBand9
            mBand9 = mBand10
            mBand10 = tempBand
        }
        updateGraphDotLocationsAndListeners(true)
    }

    /**
     * When the Q editor is open, any dot tap only closes it. Otherwise the tapped dot is enlarged,
     * the editor is opened for its band and the label is filled in and placed.
     */
    override fun onClick(view: View) {
        if (view is GraphDotView) {
            if (mGraphQEditor.isShown) {
                mGraphQEditor.dismiss()
                displaySmallDots()
            } else {
                // Starts from mBand1 and compares by identity against the current fields. Because
                // swaps reorder those fields, a tapped dot always resolves to the band now paired
                // with it.
                var band = mBand1
                if (view === mDot2) {
                    band = mBand2
                } else if (view === mDot3) {
                    band = mBand3
                } else if (view === mDot4) {
                    band = mBand4
                } else if (view === mDot5) {
                    band = mBand5
                } else if (view === mDot6) {
                    band = mBand6
                } else if (view === mDot7) {
                    band = mBand7
                } else if (view === mDot8) {
                    band = mBand8
                } else if (view === mDot9) {
                    band = mBand9
                } else if (view === mDot10) {
                    band = mBand10
                }
                displayBigDot(view)
                if (band != null) {
                    mGraphQEditor.setPresetBandAndDot(band, view)
                    mGraphQEditor.show()
                    setGainAndFrequency(band)
                    showGainAndFrequency(view)
                }
            }
        } else if (view === this) {
            mGraphQEditor.dismiss()
            displaySmallDots()
        }
    }

    /**
     * Closes the editor only if it is visible, and then shrinks all dots and clears the label.
     */
    fun hideGraphQEditor() {
        if (mGraphQEditor.isShown) {
            mGraphQEditor.dismiss()
            displaySmallDots()
        }
    }

    /**
     * Called after each curve update, it keeps the debug text view hidden.
     */
    private fun printDebugInfo() {
        mDebugTextView.visibility = View.GONE
    }

    /**
     * Adds a line such as "label 3.46 dB  0.7  1000 Hz". The US symbols force a dot decimal
     * separator in any locale, and the pattern keeps at most two decimals.
     */
    private fun appendBandData(debugTextBuilder: StringBuilder, label: String, band: PresetBand?) {
        if (band != null) {
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            debugTextBuilder.append("\n").append(label).append(decimalFormat.format(band.db)).append(" dB  ").append(decimalFormat.format(band.q)).append("  ").append(decimalFormat.format(band.hz)).append(" Hz")
        }
    }

    /**
     * Handles drags of the whole line and taps on the group. A tap is forwarded to performClick,
     * which leads to onClick with view === this.
     */
    private fun createGraphViewTouchListener(): GraphViewTouchListener {
        return object : GraphViewTouchListener() {

            override fun onVerticalPointMovement(stoppedMoving: Boolean) {
                // Before the graph has dimensions, pixel-to-dB conversion cannot work, so movement
                // is ignored.
                if (!mGraphXYCalculator!!.isInitialized) {
                    // dimensions are not set yet
                    return
                }
                // Reads each dot's current pixel point in left-to-right order and converts its y
                // back to dB. list[i] pairs with mBand(i+1), and every band must be non-null.
                val list = createDotLinePointList()
                val db = mGraphXYCalculator!!.calculateYValue(list[0].y().toInt())
                // Line dragging closes the Q editor and shrinks the dots, so no dot stays enlarged
                // while the whole curve moves.
                mGraphQEditor.dismiss()
                displaySmallDots()
                mBand1!!.db = db
                mBand2!!.db = mGraphXYCalculator!!.calculateYValue(list[1].y().toInt())
                mBand3!!.db = mGraphXYCalculator!!.calculateYValue(list[2].y().toInt())
                mBand4!!.db = mGraphXYCalculator!!.calculateYValue(list[3].y().toInt())
                mBand5!!.db = mGraphXYCalculator!!.calculateYValue(list[4].y().toInt())
                mBand6!!.db = mGraphXYCalculator!!.calculateYValue(list[5].y().toInt())
                mBand7!!.db = mGraphXYCalculator!!.calculateYValue(list[6].y().toInt())
                mBand8!!.db = mGraphXYCalculator!!.calculateYValue(list[7].y().toInt())
                mBand9!!.db = mGraphXYCalculator!!.calculateYValue(list[8].y().toInt())
                mBand10!!.db = mGraphXYCalculator!!.calculateYValue(list[9].y().toInt())
                updateGraphLine()
                printDebugInfo()
                // Listeners are notified only when movement stops or the dB value changes by more
                // than SIGNIFICANT_DB_DIFFERENCE; tracking needs the stop.
                if (stoppedMoving || hasSignificantDbDifference(db, mBand1!!.db)) {
                    onEQChanged(stoppedMoving)
                    if (stoppedMoving) {
                        trackEQChange()
                    }
                }
            }


            override fun onClick(): Boolean {
                performClick()
                return true
            }
        }
    }


    /**
     * The point list is rebuilt from the current dot fields on each call, so it reflects any
     * swaps.
     */
    private fun createDotLinePointList(): List<LinePoint> {
        val pointList: MutableList<LinePoint> = ArrayList(5)
        pointList.add(0, mDot1.point)
        pointList.add(1, mDot2.point)
        pointList.add(2, mDot3.point)
        pointList.add(3, mDot4.point)
        pointList.add(4, mDot5.point)
        pointList.add(5, mDot6.point)
        pointList.add(6, mDot7.point)
        pointList.add(7, mDot8.point)
        pointList.add(8, mDot9.point)
        pointList.add(9, mDot10.point)
        return pointList
    }

    /**
     * true plays the dot's enlarge animation and false its shrink animation.
     */
    private fun animateDot(dotView: GraphDotView, increment: Boolean) {
        if (increment) dotView.animateIncrementation() else dotView.animateDecrementation()
    }

    /**
     * Enlarges only the dot passed in and shrinks the other nine, so at most one dot is
     * highlighted.
     */
    private fun displayBigDot(currentDot: GraphDotView) {
        animateDot(mDot1, currentDot === mDot1)
        animateDot(mDot2, currentDot === mDot2)
        animateDot(mDot3, currentDot === mDot3)
        animateDot(mDot4, currentDot === mDot4)
        animateDot(mDot5, currentDot === mDot5)
        animateDot(mDot6, currentDot === mDot6)
        animateDot(mDot7, currentDot === mDot7)
        animateDot(mDot8, currentDot === mDot8)
        animateDot(mDot9, currentDot === mDot9)
        animateDot(mDot10, currentDot === mDot10)
    }

    /**
     * Hides and clears the gain/frequency label along with shrinking every dot, so no stale values
     * stay behind.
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
     * The threshold scales with content width: an 800-pixel content width gives 800 / 40 = 20
     * pixels, so the x position must move more than 20 pixels.
     */
    private fun hasSignificantHzDifference(newX: Int, oldX: Int): Boolean {
        return hasSignificantDifference(newX.toFloat(), oldX.toFloat(), (mGraphView.graphDetails.viewContentWidth / FORTY).toFloat())
    }

    private fun hasSignificantDbDifference(newDb: Float, oldDb: Float): Boolean {
        return hasSignificantDifference(newDb, oldDb, SIGNIFICANT_DB_DIFFERENCE)
    }

    /**
     * Strictly outside the band counts: with a 0.5 dB threshold, 2.0 to 2.5 is not significant but
     * 2.0 to 2.6 is.
     */
    private fun hasSignificantDifference(valueA: Float, valueB: Float, difference: Float): Boolean {
        return valueA > valueB + difference || valueA < valueB - difference
    }

    private fun hasSignificantXDifference(newX: Int, oldX: Int): Boolean {
        return hasSignificantDifference(newX.toFloat(), oldX.toFloat(), SIGNIFICANT_X_DIFFERENCE.toFloat())
    }

    private fun hasSignificantYDifference(newY: Int, oldY: Int): Boolean {
        return hasSignificantDifference(newY.toFloat(), oldY.toFloat(), SIGNIFICANT_Y_DIFFERENCE.toFloat())
    }

    /**
     * Either axis alone is enough: a 3-pixel x move passes the 2-pixel limit even with no y
     * change.
     */
    private fun hasSignificantXYDifference(newX: Int, newY: Int, oldX: Int, oldY: Int): Boolean {
        return hasSignificantXDifference(newX, oldX) || hasSignificantYDifference(newY, oldY)
    }

    /**
     * toInt truncates toward zero, so -3.7 dB shows as "-3dB" and 1234.9 Hz as "1234Hz".
     */
    private fun setGainAndFrequency(band: PresetBand?) {
        viewGroupGainFreq.visibility = View.GONE
        if (band != null) {
            tvGain.text = "${band.db.toInt()}dB"
            tvFreq.text = "${band.hz.toInt()}Hz"

        }
    }

    /**
     * Each listener keeps its own last positions and values for one dot and band pair; a new
     * listener starts fresh with every field at INVALID_VALUE.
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
                // Tracking is reported first, with the bands as they stand before this final
                // position is applied below.
                if (stoppedMoving) {
                    trackEQChange()
                }
                mGraphQEditor.dismiss()
                displayBigDot(dotView)
                setGainAndFrequency(band)
                // The first event only seeds the reference point, so the threshold check that
                // follows compares it against itself.
                if (mLastX == INVALID_VALUE) {
                    mLastX = x
                    mLastY = y
                }

                // Ignore if the change is not significant enough
                if (!stoppedMoving && !hasSignificantXYDifference(x, y, mLastX, mLastY)) {
                    return
                }
                // The Hz and dB reference used for notifications is seeded once, from the band's
                // values before the first applied move.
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
                    // Listeners hear about a move when it stops, when x has moved more than
                    // viewContentWidth / 40 pixels, or when dB has changed by more than 0.5. The
                    // reference point is updated only when they are notified.
                    if (stoppedMoving || hasSignificantHzDifference(x, mLastXForHz) || hasSignificantDbDifference(db, mLastDb)) {
                        onEQChanged(stoppedMoving)
                        mLastXForHz = x
                        mLastHz = band.hz
                        mLastDb = band.db
                    }
                    // The reference point for the drag threshold is updated on every applied move,
                    // unlike the notification reference above.
                    mLastX = x
                    mLastY = y
                    showGainAndFrequency(dotView)
                }
            }

        }
    }

    /**
     * Places the label 7 dp left of the dot and above it by its height plus 5 dp. If it would run
     * past the right edge it is shifted back: screen 1080, width 300 and posX 900 give 900 - (1200
     * - 1080) = 780. If it would go above the top, it moves below the dot instead.
     */
    private fun showGainAndFrequency(dotView: GraphDotView) {
        viewGroupGainFreq.visibility = View.GONE
        var posX = dotView.x - dp7ToPx
        var posY = dotView.y - infoLayoutHeight - dp5ToPx
        if (posX <= 0) {
            posX = 0F
        } else if (posX + infoLayoutWidth >= UIUtils.getScreenWidth(context)) {
            posX -= posX + infoLayoutWidth - UIUtils.getScreenWidth(context)
        }
        if (posY <= 0) {
            posY = dotView.y + dotView.height + dp5ToPx
        }
        viewGroupGainFreq.x = posX
        viewGroupGainFreq.y = posY
    }

    /**
     * Passes the stored presetBands list, whose bands were edited in place, rather than a
     * reordered copy.
     */
    private fun onEQChanged(stoppedMoving: Boolean) {
        if (mOnEQChangedListener != null) {
            mOnEQChangedListener!!.onEQChanged(stoppedMoving, presetBands)
        }
    }

    /**
     * Called only from stop events: a Q slider stop, a vertical line stop or a dot drag stop.
     */
    private fun trackEQChange() {
        if (mOnTrackEQChangeListener != null) {
            mOnTrackEQChangeListener!!.onTrackEQChange(presetBands)
        }
    }

    /**
     * Receives every significant change during a drag, with stoppedMoving telling whether it is
     * the final one.
     */
    interface OnEQChangedListener {
        fun onEQChanged(stoppedMoving: Boolean, bands: List<PresetBand?>?)
    }

    /**
     * Receives the band list once an edit ends, for recording the final result.
     */
    interface OnTrackEQChangeListener {
        fun onTrackEQChange(bands: List<PresetBand?>?)
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as root attaches the layout's views directly under the group, and
        // getChildAt(0) in the setters refers to the first of them.
        inflater.inflate(R.layout.view_group_graph, this)
        mBaseViewGroup = findViewById(R.id.view_group_layout)
        mFrequencyRangeText = findViewById(R.id.frequency_range_text)
        mGraphView = findViewById(R.id.graph_view)
        mGraphView.setMicrophoneFLag(true)
        mGraphLineView = findViewById(R.id.graph_line)
        mGraphQEditor = findViewById(R.id.graph_q_editor)
        mDebugTextView = findViewById(R.id.debugTextView)
        mDot1 = findViewById(R.id.dot_1)
        mDot2 = findViewById(R.id.dot_2)
        mDot3 = findViewById(R.id.dot_3)
        mDot4 = findViewById(R.id.dot_4)
        mDot5 = findViewById(R.id.dot_5)
        mDot6 = findViewById(R.id.dot_6)
        mDot7 = findViewById(R.id.dot_7)
        mDot8 = findViewById(R.id.dot_8)
        mDot9 = findViewById(R.id.dot_9)
        mDot10 = findViewById(R.id.dot_10)
        viewGroupGainFreq = findViewById(R.id.gain_and_frequency)
        tvGain = findViewById(R.id.gain)
        tvFreq = findViewById(R.id.frequency)

        viewFrequencyValue = findViewById(R.id.viewFrequencyValue)
        viewFrequencyValue.visibility = View.GONE

        viewMicrophoneFrequencyValue = findViewById(R.id.viewMicrophoneFrequencyValue)
        viewMicrophoneFrequencyValue.visibility = View.VISIBLE

        // Must be assigned before isEditable below, whose setter installs this listener.
        mGraphViewTouchListener = createGraphViewTouchListener()
        isMicrophoneVoss = false
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.GraphViewGroup_, 0, 0)
        try {
            // Assigning through the setter applies the whole editable mode to the views found
            // above. The typed array is recycled even if reading it throws.
            isEditable = ta.getBoolean(R.styleable.GraphViewGroup__isEditable, true)
        } finally {
            ta.recycle()
        }
        // Runs last, so the calculators see the bound views and the editable state taken from the
        // attributes.
        initViews()
    }


    /**
     * Use to set the graph data values for the frequency points.
     *
     * @param values The list of frequency values to be set on the TextViews.
     */
    fun setGraphData(values: List<String>) {
        // Eleven label slots are filled in order, one per value.
        val viewIds = listOf(
            R.id.frequency_text_small_microphone_1,
            R.id.frequency_text_small_microphone_2,
            R.id.frequency_text_small_microphone_3,
            R.id.frequency_text_small_microphone_4,
            R.id.frequency_text_small_microphone_5,
            R.id.frequency_text_small_microphone_6,
            R.id.frequency_text_small_microphone_7,
            R.id.frequency_text_small_microphone_8,
            R.id.frequency_text_small_microphone_9,
            R.id.frequency_text_small_microphone_10,
            R.id.frequency_text_small_microphone_11,
        )

        // take only trims extra values. Fewer than eleven values makes limitedValues[index] throw
        // IndexOutOfBoundsException.
        val limitedValues = values.take(viewIds.size) // Ensure the number of values does not exceed the ViewIDs

        viewIds.forEachIndexed { index, viewId ->
            findViewById<MaterialTextView>(viewId).text = limitedValues[index]
        }
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too, while the mBand
     * fields keep their references.
     */
    fun clearBands() {
        presetBands?.clear()
    }

    companion object {
        private const val TAG = "GraphViewGroup"
        /**
         * Marks mMinX as not computed yet.
         */
        private const val INVALID_VALUE = -1
        /**
         * Pixel thresholds a dot drag must exceed before it is applied: 2 pixels in x or 1 pixel
         * in y.
         */
        private const val SIGNIFICANT_X_DIFFERENCE = 2
        private const val SIGNIFICANT_Y_DIFFERENCE = 1
        /**
         * Gain change in dB that a drag must exceed before listeners are notified mid-drag.
         */
        private const val SIGNIFICANT_DB_DIFFERENCE = 0.5f
        /**
         * Divisor for the content width that gives the Hz notification threshold in pixels.
         */
        private const val FORTY = 40
    }
}
