/*
 * Hosts a ten-band equalizer graph. It inflates the graph layout, then binds ten draggable dot
 * views to ten PresetBand objects so that the dots, the drawn curve and the band values stay in
 * step. Bands passed to setPresetBands are held in the mBand fields.
 * updateGraphDotLocationsAndListeners turns each band's hz and db into pixel coordinates through
 * GraphXYCalculator, places the dots and hands the bands to GraphLineCalculator to redraw the
 * line. Touch input flows the other way: dragging a dot, the whole line or the Q editor writes new
 * values into the same PresetBand objects, redraws the line and reports through
 * OnEQChangedListener and OnTrackEQChangeListener. Placement needs GraphView to have drawn at
 * least once, and GraphView's new-draw callback repeats it.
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
 * Listens for a dot overlapping a neighbour so it can reorder the dot and band slots. It also
 * listens for clicks on the dots and on the group itself, which open and close the Q editor.
 */
open class GraphViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), GraphDotTouchListener.OnDotOverlappedACompanionListener,
    View.OnClickListener {

    /**
     * Root of the inflated layout. Both the isEditable and the isTransparent setters recolour it.
     */
    var mBaseViewGroup: ViewGroup
    var mGraphView: GraphView
    var mGraphLineView: GraphLineView
    var mGraphQEditor: GraphQEditorViewGroup
    var mDebugTextView: TextView
    /**
     * These are var fields because the overlap handlers swap them. After a swap, mDotN is the Nth
     * dot in left-to-right order, not necessarily the view whose id is dot_N.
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
     * Floating gain and frequency label. showGainAndFrequency moves it next to the selected dot,
     * and displaySmallDots hides it again.
     */
    var viewGroupGainFreq: View
    var tvGain: TextView
    var tvFreq: TextView
    var viewFrequencyValue: View
    var viewMicrophoneFrequencyValue: View
    /**
     * Created once in init and never replaced. setOnTouchListener(Boolean) only attaches or
     * detaches this same instance.
     */
    private val mGraphViewTouchListener: GraphViewTouchListener

    private var hideGraphLine: Boolean = false
    /**
     * The list handed to both change listeners. The mBand fields point at its elements, so values
     * written through the dots show up in this list.
     */
    private var presetBands: ArrayList<PresetBand>? = null
    /**
     * Each mBandN is paired with mDotN. The overlap handlers always swap a band together with its
     * dot, so the pairing survives reordering.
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
    private var mDisplayVerticalLines: Boolean = false
    private var mDisplayHorizontalLines: Boolean = true
    private var mDisplayDots: Boolean = true
    private var mDisplayDebugInfo: Boolean = false
    private var mDisplayFrequencyTextBar: Boolean = false
    private var mDisplayFrequencyRangeText: Boolean = false
    /**
     * Whether a vertical drag on the background moves the whole line. It decides if
     * mGraphViewTouchListener is attached.
     */
    private var mLineMovableVertically: Boolean = true
    private var mDotsMovable: Boolean = true

    /**
     * The setter applies a fixed display setup. Only dot movement, dot visibility and line
     * editability depend on the flag; the line-drag flag passed to setDotsMovable is the same
     * value. During init it runs before initViews, so the calculators are still null at that
     * point.
     */
    var isEditable: Boolean = true
        set(editable) {
            field = editable
            setDotsMovable(editable, editable)
            setDisplayDots(editable)
            setDisplayVerticalLines(true)
            setDisplayHorizontalLines(true)
            setDisplayFrequencyRangeText(true)
            setShowEvenlyDistributedHorizontalLines(true)
            setGraphLineIsEditable(editable)
            // The argument is inverted inside setHideHorizontalLine, so true here makes GraphView
            // show its horizontal line.
            setHideHorizontalLine(true)
            if (editable) {
                mBaseViewGroup.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.background
                    )
                )

                // The first child of this group, which after init is the first view added by
                // inflating view_group_graph.
                getChildAt(0).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.background
                    )
                )

            } else {
                mBaseViewGroup.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.background
                    )
                )

                getChildAt(0).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.background
                    )
                )
            }
        }

    private var mShowEvenlyDistributedHorizontalLines: Boolean = false
    private var mGraphXYCalculator: GraphXYCalculator? = null
    private var mGraphLineCalculator: GraphLineCalculator? = null
    private var mAreViewsAvailable: Boolean = false
    /**
     * INVALID_VALUE marks drag bounds that have not been computed yet.
     * initMinAndMaxValuesIfRequired fills all four bounds together and resets only when initViews
     * runs.
     */
    private var mMinX: Int = INVALID_VALUE
    private var mMaxX: Int = 0
    private var mMinY: Int = 0
    private var mMaxY: Int = 0
    private var mOnTrackEQChangeListener: OnTrackEQChangeListener? = null
    private var mOnEQChangedListener: OnEQChangedListener? = null

    /**
     * Size of the gain and frequency label, used by showGainAndFrequency to keep the label on
     * screen.
     */
    private val infoLayoutWidth: Float
    private val infoLayoutHeight: Float
    /**
     * The 7dp and 5dp offsets that set the label's gap from the dot, converted to pixels once.
     */
    private val dp7ToPx: Float
    private val dp5ToPx: Float
    /**
     * Only a true value changes anything. It clears three backgrounds and turns off clicking and
     * enabling for this group itself.
     */
    var isTransparent: Boolean = false
        set(transparent) {
            field = transparent
            if (transparent) {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                mBaseViewGroup.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                getChildAt(0).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                setClickable(false)
                setEnabled(false)
            }
        }

    var mFrequencyRangeText: ViewGroup
    /**
     * Passed to GraphLineView.updateGraphDetails on every GraphView redraw.
     */
    var isMicrophoneVoss = false;

    /**
     * Order matters here. All views and the touch listener must be assigned before the isEditable
     * setter runs, because it uses mGraphView, mGraphLineView and mGraphViewTouchListener.
     * initViews comes last because it reads isEditable.
     */
    init {
        // Passing this as the root attaches the inflated views directly into this group.
        LayoutInflater.from(context).inflate(R.layout.view_group_graph, this)

        mBaseViewGroup = findViewById(R.id.view_group_layout)

        mFrequencyRangeText = findViewById(R.id.frequency_range_text)

        mGraphView = findViewById(R.id.graph_view)
        mGraphView.setMicrophoneFLag(false)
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

        viewFrequencyValue.visibility = View.VISIBLE
        viewMicrophoneFrequencyValue = findViewById(R.id.viewMicrophoneFrequencyValue)
        viewMicrophoneFrequencyValue.visibility = View.GONE
        mGraphViewTouchListener = createGraphViewTouchListener()

        infoLayoutWidth = resources.getDimension(R.dimen._122sdp)
        infoLayoutHeight = resources.getDimension(R.dimen._58sdp)
        dp7ToPx = UIUtils.convertDpToPixel(7f, context)
        dp5ToPx = UIUtils.convertDpToPixel(5f, context)

        isMicrophoneVoss = false
        // Reads the _isEditable attribute, which defaults to true. The finally block recycles the
        // TypedArray even if the setter throws.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GraphViewGroup_,
            0, 0
        )

        try {
            // This assignment goes through the isEditable setter, so the attribute fully
            // configures the display.
            isEditable =
                attributes.getBoolean(R.styleable.GraphViewGroup__isEditable, true)

        } finally {
            attributes.recycle()
        }

        initViews()
    }

    /**
     * Returns the stored flag. It does not report what the line view currently shows.
     */
    fun getHideGraphLine(): Boolean {
        return hideGraphLine
    }

    /**
     * Stores the flag without touching the views. hideGraphLine(Boolean) stores it and also
     * applies the visibility.
     */
    fun setHideGraphLine(hideGraphLine: Boolean) {
        this.hideGraphLine = hideGraphLine
    }

    /**
     * INVISIBLE keeps the line's layout space. Hiding the line also hides GraphView's horizontal
     * line, and showing it shows that line again.
     */
    fun hideGraphLine(hide: Boolean) {
        hideGraphLine = hide
        mGraphLineView?.let {
            mGraphLineView!!.visibility = if (hide) View.INVISIBLE else View.VISIBLE
            mGraphView!!.hideHorizontalLine(hide)
        }
    }

    fun setGraphLineIsEditable(isEditable: Boolean) {
        mGraphLineView?.setEditable(isEditable)
    }

    /**
     * The argument is inverted before it reaches GraphView, so true shows the line.
     */
    fun setHideHorizontalLine(showLine: Boolean) {
        mGraphView?.hideHorizontalLine(!showLine)
    }

    /**
     * A non-null argument must be an ArrayList, otherwise the cast throws ClassCastException. A
     * non-empty one needs at least ten entries, otherwise indexing throws. A null argument keeps
     * the previous list and bands. An empty list replaces the stored list but leaves the mBand
     * fields unchanged.
     */
    fun setPresetBands(presetBands: List<PresetBand>?) {
        if (presetBands != null) {
            this.presetBands = presetBands as ArrayList<PresetBand>
        }
        if (presetBands != null && !presetBands.isEmpty()) {
            mBand1 = this.presetBands!![0]
            mBand2 = this.presetBands!![1]
            mBand3 = this.presetBands!![2]
            mBand4 = this.presetBands!![3]
            mBand5 = this.presetBands!![4]
            mBand6 = this.presetBands!![5]
            mBand7 = this.presetBands!![6]
            mBand8 = this.presetBands!![7]
            mBand9 = this.presetBands!![8]
            mBand10 = this.presetBands!![9]

            // This does nothing until the views exist and GraphView has drawn. GraphView's
            // new-draw callback then calls it again.
            updateGraphDotLocationsAndListeners(false)
        }
    }

    /**
     * Dots are movable by default.
     * Set the dots as not movable(dotsMovable = FALSE) to stop the dots from moving around.
     * When false the line can still be moved vertically using drags(lineMovable = TRUE).
     * To stop everything from moving around set both variables to FALSE.
     *
     * @param dotsMovable false if the dots should not be movable
     * @param lineMovableVertically false if the line should not move vertically
     */
    fun setDotsMovable(dotsMovable: Boolean, lineMovableVertically: Boolean) {
        // Dot movability reaches the dots only on the next placement pass, through
        // setMinAndMaxPoints. The line-drag listener, by contrast, is attached or removed right
        // away.
        mDotsMovable = dotsMovable
        mLineMovableVertically = lineMovableVertically
        setOnTouchListener(lineMovableVertically)
    }

    fun setGraphTopSpace(graphTopSpace: Int) {
        // GraphView recomputes its dimensions even when graphDetails is null and no top space was
        // set.
        if (mGraphView.graphDetails != null) {
            mGraphView.graphDetails?.setGraphTopSpace(graphTopSpace)
        }
        mGraphView.reevaluateDimensions()
    }

    fun setDisplayDebugInfo(displayDebugInfo: Boolean) {
        mDisplayDebugInfo = displayDebugInfo
    }

    fun showEvenlyDistributedHorizontalLines(): Boolean {
        return mShowEvenlyDistributedHorizontalLines
    }

    /**
     * Both the local flag and GraphView are updated, so the getter matches what GraphView draws.
     */
    fun setShowEvenlyDistributedHorizontalLines(showEvenlyDistributedHorizontalLines: Boolean) {
        mShowEvenlyDistributedHorizontalLines = showEvenlyDistributedHorizontalLines
        mGraphView.setShowEvenlyDistributedHorizontalLines(showEvenlyDistributedHorizontalLines)
    }

    fun displayDots(): Boolean {
        return mDisplayDots
    }

    /**
     * Only stores the flag. Dot visibility changes on the next call to
     * updateGraphDotLocationsAndListeners.
     */
    fun setDisplayDots(displayDots: Boolean) {
        mDisplayDots = displayDots
    }

    fun displayVerticalLines(): Boolean {
        return mDisplayVerticalLines
    }

    fun setDisplayVerticalLines(displayVerticalLines: Boolean) {
        mDisplayVerticalLines = displayVerticalLines
        mGraphView.setDisplayVerticalLines(displayVerticalLines)
    }

    fun displayHorizontalLines(): Boolean {
        return mDisplayHorizontalLines
    }

    fun setDisplayHorizontalLines(displayHorizontalLines: Boolean) {
        mDisplayHorizontalLines = displayHorizontalLines
        mGraphView.setDisplayHorizontalLines(displayHorizontalLines)
    }

    fun displayFrequencyTextBar(): Boolean {
        return mDisplayFrequencyTextBar
    }

    fun displayFrequencyRangeText(): Boolean {
        return mDisplayFrequencyRangeText
    }

    /**
     * GONE rather than INVISIBLE, so the frequency text row takes no space when hidden.
     */
    fun setDisplayFrequencyRangeText(displayFrequencyRangeText: Boolean) {
        mDisplayFrequencyRangeText = displayFrequencyRangeText
        if (displayFrequencyRangeText()) mFrequencyRangeText.visibility =
            View.VISIBLE else mFrequencyRangeText.visibility = View.GONE
    }

    /**
     * An overload of View.setOnTouchListener that takes a Boolean. Kotlin picks this one or the
     * View method by the argument type.
     */
    private fun setOnTouchListener(moveLineVertically: Boolean) {
        if (moveLineVertically) {
            setOnTouchListener(mGraphViewTouchListener)
        } else {
            setOnTouchListener(null)
        }
    }

    /**
     * Restores movement after disableMovement, but only for what setDotsMovable allowed. Each dot
     * also checks its own earlier permission.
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
     * Pairs with enableMovement. It suspends line and dot dragging without changing
     * mLineMovableVertically or mDotsMovable, so enableMovement can restore them.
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

    fun setOnTrackEQChangeListener(onTrackEQChangeListener: OnTrackEQChangeListener) {
        mOnTrackEQChangeListener = onTrackEQChangeListener
    }

    fun setOnEQChangedListener(onEQChangedListener: OnEQChangedListener) {
        mOnEQChangedListener = onEQChangedListener
    }

    /**
     * Called with the whole band list when an edit ends on a touch-up, from a dot drag, a line
     * drag or the Q editor.
     */
    interface OnTrackEQChangeListener {
        fun onTrackEQChange(presetBands: List<PresetBand?>?)
    }

    /**
     * Called during drags once a change passes the significance thresholds, and on touch-up.
     * isTouchActionUp tells the two cases apart.
     */
    interface OnEQChangedListener {
        fun onEQChanged(isTouchActionUp: Boolean, presetBands: List<PresetBand?>?)
    }

    /**
     * The calculators are created once. They share GraphView's graphDetails and the line view, so
     * later redraws reuse them. Resetting mMinX forces the drag bounds to be recomputed on the
     * next placement pass.
     */
    private fun initViews() {
        if (mGraphXYCalculator == null) {
            mGraphXYCalculator =
                GraphXYCalculator(mGraphView.graphDetails)
        }
        if (mGraphLineCalculator == null) {
            mGraphLineCalculator = GraphLineCalculator(mGraphLineView)
        }
        mAreViewsAvailable = true
        mMinX = INVALID_VALUE
        mGraphLineView.setEditable(isEditable)
        mGraphLineView!!.visibility = if (hideGraphLine) View.INVISIBLE else View.VISIBLE
        mGraphView.hideHorizontalLine(!isEditable)
        updateGraphDotLocationsAndListeners(false)
        mGraphView.setDisplayVerticalLines(displayVerticalLines())
        // On each GraphView draw, the line view gets fresh dimensions and the dots are placed
        // again. This lets dots follow size changes and lets the placement run once the graph has
        // drawn.
        mGraphView.setOnNewDrawListener {
            mGraphLineView.updateGraphDetails(
                mGraphView.graphDetails,
                isMicrophoneVoss
            )
            updateGraphDotLocationsAndListeners(false)
        }
        // Q edits are written straight into the band object, then the line is redrawn and
        // listeners are notified. Tracking happens only on release.
        mGraphQEditor.onQValueChangedListener = object :
            GraphQEditorViewGroup.OnQValueChangedListener {
            override fun onQValueChanged(
                presetBand: PresetBand?,
                q: Float,
                isActionUp: Boolean
            ) {
                presetBand?.q = q
                updateGraphLine()
                printDebugInfo()
                onEQChanged(isActionUp)
                if (isActionUp) {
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
        // A click on the group's background lands in onClick with view === this and closes the Q
        // editor.
        setOnClickListener(this)
    }

    /**
     * Initializes the minimum and maximum touchable point values for the draggable dots.
     */
    private fun initMinAndMaxValuesIfRequired() {
        if (mMinX == INVALID_VALUE) {
            if (mGraphXYCalculator != null) {
                mMinX =
                    mGraphXYCalculator!!.calculatePointX(
                        EQReference.MIN_FRQ.toFloat()
                    )
                mMaxX =
                    mGraphXYCalculator!!.calculatePointX(
                        EQReference.MAX_FRQ.toFloat()
                    )
                mMinY =
                    mGraphXYCalculator!!.calculatePointY(
                        EQReference.MAX_GAIN.toFloat()
                    )
                mMaxY =
                    mGraphXYCalculator!!.calculatePointY(
                        EQReference.MIN_GAIN.toFloat()
                    )
            }
        }
    }

    /**
     * Rebuilds the line calculator's band list from scratch in slot order, so the curve follows
     * the current left-to-right order after swaps. Each dot's neighbours are the adjacent slots,
     * and dots 1 and 10 have a null outer neighbour. During a swap the small-dot reset is skipped,
     * so the dragged dot stays enlarged.
     */
    private fun updateGraphDotLocationsAndListeners(isSwappingDots: Boolean) {
        if (mAreViewsAvailable && mBand10 != null && mGraphView.hasBeenDrawn()) {
            initMinAndMaxValuesIfRequired()

            mGraphLineCalculator!!.resetBands()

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

            // The touch listener is given the current dot references because swaps change which
            // view sits in each mDotN field.
            mGraphViewTouchListener.setGraphLineView(mGraphLineView)
            mGraphViewTouchListener.setDots(
                mDot1, mDot2, mDot3, mDot4, mDot5, mDot6, mDot7, mDot8, mDot9, mDot10
            )
            setOnTouchListener(mLineMovableVertically) // resets the touch listener

            if (!isSwappingDots) {
                displaySmallDots()
            }

            updateGraphLine()
            printDebugInfo()
        }
    }

    /**
     * A null band skips everything, so that slot adds no band to the line calculator and its dot
     * is left where it was.
     */
    private fun updateGraphDotLocationsAndListener(
        isSwappingDots: Boolean,
        dotNumber: Int,
        dot: GraphDotView,
        band: PresetBand?,
        leftCompanion: GraphDotView?,
        rightCompanion: GraphDotView?
    ) {
        band?.let {
            dot.setMinAndMaxPoints(mMinX, mMaxX, mMinY, mMaxY, mDotsMovable, isSwappingDots)
            // Converts the band's frequency to an x pixel and its gain to a y pixel on the current
            // graph.
            val x = mGraphXYCalculator!!.calculatePointX(band.hz).toFloat()
            val y = mGraphXYCalculator!!.calculatePointY(band.db).toFloat()

            Log.println(Log.INFO, TAG, "band => $band y value => $y")

            dot.setLocation(x, y)

            if (displayDots()) {
                dot.visibility = VISIBLE
            } else {
                dot.visibility = INVISIBLE
            }

            dot.setGraphCompanions(leftCompanion, rightCompanion)

            // Each pass creates a new listener bound to the current dot and band pair, with fresh
            // last-position state. After a swap the dragged view is therefore bound to the band
            // that moved with it.
            if (mDotsMovable) {
                dot.registerOnLocationChangedListener(createOnLocationChangedListener(dot, band))
                dot.setOnDotOverlappedACompanionListener(this)
            }

            Log.i(
                "updateGraphDotLocationsAndListener",
                "dotNumber => $dotNumber band => $band"
            )
            // dotNumber is 1-based, while the line calculator's slots are 0-based.
            mGraphLineCalculator!!.addBand(dotNumber - 1, band)
        }
    }

    private fun updateGraphLine() {
        if (mGraphLineCalculator != null) {
            mGraphLineCalculator!!.updateGraphLine()
        }
    }

    /**
     * Swaps the overlapping dot with its left neighbour, along with their bands. For example, if
     * the view in mDot3 crosses mDot2, it becomes mDot2 and keeps its band as mBand2. mDot1 has no
     * left neighbour and so no branch. The placement pass always runs afterwards to relink
     * neighbours.
     */
    override fun onDotOverlappedALeftCompanion(mGraphDotView: GraphDotView) {
        if (mGraphDotView === mDot2) {
            val tempDot = mDot2
            mDot2 = mDot1
            mDot1 = tempDot

            val tempBand = mBand2
            mBand2 = mBand1
            mBand1 = tempBand
        } else if (mGraphDotView === mDot3) {
            val tempDot = mDot3
            mDot3 = mDot2
            mDot2 = tempDot

            val tempBand = mBand3
            mBand3 = mBand2
            mBand2 = tempBand
        } else if (mGraphDotView === mDot4) {
            val tempDot = mDot4
            mDot4 = mDot3
            mDot3 = tempDot

            val tempBand = mBand4
            mBand4 = mBand3
            mBand3 = tempBand
        } else if (mGraphDotView === mDot5) {
            val tempDot = mDot5
            mDot5 = mDot4
            mDot4 = tempDot

            val tempBand = mBand5
            mBand5 = mBand4
            mBand4 = tempBand
        } else if (mGraphDotView === mDot6) {
            val tempDot = mDot6
            mDot6 = mDot5
            mDot5 = tempDot

            val tempBand = mBand6
            mBand6 = mBand5
            mBand5 = tempBand
        } else if (mGraphDotView === mDot7) {
            val tempDot = mDot7
            mDot7 = mDot6
            mDot6 = tempDot

            val tempBand = mBand7
            mBand7 = mBand6
            mBand6 = tempBand
        } else if (mGraphDotView === mDot8) {
            val tempDot = mDot8
            mDot8 = mDot7
            mDot7 = tempDot

            val tempBand = mBand8
            mBand8 = mBand7
            mBand7 = tempBand
        } else if (mGraphDotView === mDot9) {
            val tempDot = mDot9
            mDot9 = mDot8
            mDot8 = tempDot

            val tempBand = mBand9
            mBand9 = mBand8
            mBand8 = tempBand
        } else if (mGraphDotView === mDot10) {
            val tempDot = mDot10
            mDot10 = mDot9
            mDot9 = tempDot

            val tempBand = mBand10
            mBand10 = mBand9
            mBand9 = tempBand
        }
        updateGraphDotLocationsAndListeners(true)
    }

    /**
     * Mirror of the left-overlap handler. mDot10 has no right neighbour and so no branch.
     */
    override fun onDotOverlappedARightCompanion(mGraphDotView: GraphDotView) {
        if (mGraphDotView === mDot1) {
            val tempDot = mDot1
            mDot1 = mDot2
            mDot2 = tempDot

            val tempBand = mBand1
            mBand1 = mBand2
            mBand2 = tempBand
        } else if (mGraphDotView === mDot2) {
            val tempDot = mDot2
            mDot2 = mDot3
            mDot3 = tempDot

            val tempBand = mBand2
            mBand2 = mBand3
            mBand3 = tempBand
        } else if (mGraphDotView === mDot3) {
            val tempDot = mDot3
            mDot3 = mDot4
            mDot4 = tempDot

            val tempBand = mBand3
            mBand3 = mBand4
            mBand4 = tempBand
        } else if (mGraphDotView === mDot4) {
            val tempDot = mDot4
            mDot4 = mDot5
            mDot5 = tempDot

            val tempBand = mBand4
            mBand4 = mBand5
            mBand5 = tempBand
        } else if (mGraphDotView === mDot5) {
            val tempDot = mDot5
            mDot5 = mDot6
            mDot6 = tempDot

            val tempBand = mBand5
            mBand5 = mBand6
            mBand6 = tempBand
        } else if (mGraphDotView === mDot6) {
            val tempDot = mDot6
            mDot6 = mDot7
            mDot7 = tempDot

            val tempBand = mBand6
            mBand6 = mBand7
            mBand7 = tempBand
        } else if (mGraphDotView === mDot7) {
            val tempDot = mDot7
            mDot7 = mDot8
            mDot8 = tempDot

            val tempBand = mBand7
            mBand7 = mBand8
            mBand8 = tempBand
        } else if (mGraphDotView === mDot8) {
            val tempDot = mDot8
            mDot8 = mDot9
            mDot9 = tempDot

            val tempBand = mBand8
            mBand8 = mBand9
            mBand9 = tempBand
        } else if (mGraphDotView === mDot9) {
            val tempDot = mDot9
            mDot9 = mDot10
            mDot10 = tempDot

            val tempBand = mBand9
            mBand9 = mBand10
            mBand10 = tempBand
        }
        updateGraphDotLocationsAndListeners(true)
    }

    /**
     * While the Q editor is shown, a click on any dot only closes it. Opening the editor for a
     * different dot therefore takes two taps.
     */
    override fun onClick(view: View) {
        if (view is GraphDotView) {
            // Toggle the Q view click on the selected dot while dismissing the one for
            // the previously selected dot, if any.
            if (mGraphQEditor.isShown) {
                mGraphQEditor.dismiss()
                displaySmallDots()
            } else {
                // The band is found by the current slot of the clicked view. It stays mBand1 for
                // mDot1 or for a view that is not in any slot.
                var band: PresetBand? = mBand1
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

                    // Fills the label's texts and positions the label beside the clicked dot.
                    setGainAndFrequency(band)
                    showGainAndFrequency(view)
                }
            }
        } else if (view === this) {
            // hide the Q view as if the user clicked the previously selected dot, as the
            // user just clicked anywhere besides the dots and the Q view.
            mGraphQEditor.dismiss()
            displaySmallDots()
        }
    }

    /**
     * Lets callers close the editor and shrink the dots from outside. It does nothing if the
     * editor is not shown.
     */
    fun hideGraphQEditor(){
        if (mGraphQEditor.isShown) {
            mGraphQEditor.dismiss()
            displaySmallDots()
        }
    }
    /**
     * Every caller reaches this after a line update. It only keeps the debug text hidden.
     */
    private fun printDebugInfo() {
        mDebugTextView.visibility = GONE
    }

    /**
     * Uses the US locale so the decimal separator is always a dot, with up to two fraction digits.
     * For example, 3.456 dB is written as "3.46". A null band appends nothing.
     */
    private fun appendBandData(sb: StringBuilder, title: String, band: PresetBand?) {
        band?.let {
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            sb.append("\n").append(title).append(decimalFormat.format(band!!.db.toDouble()))
                .append(" dB  ").append(decimalFormat.format(band!!.q.toDouble())).append("  ")
                .append(decimalFormat.format(band!!.hz.toDouble())).append(" Hz")
        }
    }

    /**
     * Line drags end up here. The gain of every band is read back from its dot's current y, and
     * the Q editor is closed first. Nothing happens until the XY calculator is initialized. All
     * ten mBand fields must be set, otherwise the !! operators throw.
     */
    private fun createGraphViewTouchListener(): GraphViewTouchListener {
        return object : GraphViewTouchListener() {
            override fun onVerticalPointMovement(isTouchActionUp: Boolean) {
                if (mGraphXYCalculator!!.isInitialized()) {
                    val points = createDotLinePointList()
                    val dbReading = mGraphXYCalculator!!.calculateYValue(
                        points[0]!!.y().toInt()
                    )
                    mGraphQEditor.dismiss()
                    displaySmallDots()
                    mBand1!!.db = dbReading
                    mBand2!!.db = mGraphXYCalculator!!.calculateYValue(points[1]!!.y().toInt())
                    mBand3!!.db = mGraphXYCalculator!!.calculateYValue(points[2]!!.y().toInt())
                    mBand4!!.db = mGraphXYCalculator!!.calculateYValue(points[3]!!.y().toInt())
                    mBand5!!.db = mGraphXYCalculator!!.calculateYValue(points[4]!!.y().toInt())
                    mBand6!!.db = mGraphXYCalculator!!.calculateYValue(points[5]!!.y().toInt())
                    mBand7!!.db = mGraphXYCalculator!!.calculateYValue(points[6]!!.y().toInt())
                    mBand8!!.db = mGraphXYCalculator!!.calculateYValue(points[7]!!.y().toInt())
                    mBand9!!.db = mGraphXYCalculator!!.calculateYValue(points[8]!!.y().toInt())
                    mBand10!!.db = mGraphXYCalculator!!.calculateYValue(points[9]!!.y().toInt())

                    updateGraphLine()
                    printDebugInfo()
                    if (isTouchActionUp || hasSignificantDbDifference(
                            dbReading,
                            mBand1!!.db
                        )
                    ) {
                        onEQChanged(isTouchActionUp)
                        if (isTouchActionUp) {
                            trackEQChange()
                        }
                    }
                }
            }

            /**
             * performClick dispatches to this group's click listener, which is this class, so a
             * tap on the background closes the Q editor.
             */
            override fun onClick(): Boolean {
                performClick()
                return true
            }
        }
    }

    /**
     * Index i holds the point of mDot(i+1) in the current slot order. The list grows past its
     * initial capacity as the ten points are added.
     */
    private fun createDotLinePointList(): List<LinePoint?> {
        val list: MutableList<LinePoint?> =
            ArrayList(5)
        list.add(0, mDot1.point)
        list.add(1, mDot2.point)
        list.add(2, mDot3.point)
        list.add(3, mDot4.point)
        list.add(4, mDot5.point)
        list.add(5, mDot6.point)
        list.add(6, mDot7.point)
        list.add(7, mDot8.point)
        list.add(8, mDot9.point)
        list.add(9, mDot10.point)
        return list
    }

    private fun animateDot(dot: GraphDotView, big: Boolean) {
        if (big) {
            dot.animateIncrementation()
        } else {
            dot.animateDecrementation()
        }
    }

    /**
     * Enlarges only the active dot and shrinks the other nine, so at most one dot appears
     * selected.
     */
    private fun displayBigDot(activeDot: GraphDotView) {
        animateDot(mDot1, activeDot === mDot1)
        animateDot(mDot2, activeDot === mDot2)
        animateDot(mDot3, activeDot === mDot3)
        animateDot(mDot4, activeDot === mDot4)
        animateDot(mDot5, activeDot === mDot5)
        animateDot(mDot6, activeDot === mDot6)
        animateDot(mDot7, activeDot === mDot7)
        animateDot(mDot8, activeDot === mDot8)
        animateDot(mDot9, activeDot === mDot9)
        animateDot(mDot10, activeDot === mDot10)
    }

    /**
     * Clears the label text and hides the label along with shrinking all dots.
     */
    private fun displaySmallDots() {
        viewGroupGainFreq.visibility = GONE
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
     * The threshold is 1/40 of the graph content width. For example, an 800 px width gives 20 px,
     * so the frequency must move more than 20 px to count.
     */
    private fun hasSignificantHzDifference(newX: Int, oldX: Int): Boolean {
        return hasSignificantDifference(
            newX.toFloat(),
            oldX.toFloat(),
            (mGraphView!!.graphDetails!!.viewContentWidth / FORTY).toFloat()
        )
    }

    /**
     * Either axis is enough. x must move more than 2 px, or y more than 1 px.
     */
    private fun hasSignificantXYDifference(newX: Int, newY: Int, oldX: Int, oldY: Int): Boolean {
        return hasSignificantXDifference(newX, oldX) || hasSignificantYDifference(newY, oldY)
    }

    private fun hasSignificantDbDifference(newDb: Float, oldDb: Float): Boolean {
        return hasSignificantDifference(newDb, oldDb, SIGNIFICANT_DB_DIFFERENCE.toFloat())
    }

    /**
     * The test is strict on both sides. With an old value of 3.0 and a threshold of 0.5, a new 3.5
     * is not significant but 3.51 is.
     */
    private fun hasSignificantDifference(
        newValue: Float,
        oldValue: Float,
        significantChangeThreshold: Float
    ): Boolean {
        return newValue > oldValue + significantChangeThreshold || newValue < oldValue - significantChangeThreshold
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
     * toInt truncates toward zero. For example, 3.9 dB shows as "3dB" and -2.7 dB as "-2dB".
     */
    private fun setGainAndFrequency(band: PresetBand?) {
        viewGroupGainFreq.visibility = GONE
        if (band != null) {
            tvGain.text = "${band.db.toInt()}dB"
            tvFreq.text = "${band.hz.toInt()}Hz"
        }
    }

    private fun createOnLocationChangedListener(
        dot: GraphDotView,
        band: PresetBand?
    ): GraphDotView.OnLocationChangedListener {
        // Each listener keeps its own state. mLastX and mLastY throttle band updates. mLastXForHz,
        // mLastHz and mLastDb hold the values last reported to OnEQChangedListener. The local
        // INVALID_VALUE shadows the companion's but has the same value, -1.
        return object : GraphDotView.OnLocationChangedListener {
            private val INVALID_VALUE = -1
            private var mLastX = INVALID_VALUE
            private var mLastY = INVALID_VALUE
            private var mLastXForHz = INVALID_VALUE
            private var mLastHz = INVALID_VALUE.toFloat()
            private var mLastDb = INVALID_VALUE.toFloat()

            override fun onLocationChanged(x: Int, y: Int, isTouchActionUp: Boolean) {
                if (isTouchActionUp) trackEQChange()
                mGraphQEditor.dismiss()
                displayBigDot(dot)
                setGainAndFrequency(band)

                // The first event seeds the last position, so only a touch-up or a later larger
                // move gets past the filter below.
                if (mLastX == INVALID_VALUE) {
                    mLastX = x
                    mLastY = y
                }
                // For example, with a last position of (100,200), a move to (101,200) is ignored,
                // while (103,200) updates the band.
                if (isTouchActionUp || hasSignificantXYDifference(x, y, mLastX, mLastY)) {
                    // Seeds the last-reported values from the band the first time the filter
                    // passes, so later changes are measured from the band's original position.
                    if (mLastHz == INVALID_VALUE.toFloat()) {
                        mLastXForHz = x
                        mLastHz = band!!.hz
                        mLastDb = band.db
                    }
                    // If the calculator is not initialized, neither the band nor the last position
                    // changes, and later events are still compared with the old position.
                    if (mGraphXYCalculator!!.isInitialized()) {
                        val hz = mGraphXYCalculator!!.calculateXValue(x)
                        val db = mGraphXYCalculator!!.calculateYValue(y)
                        band!!.hz = hz
                        band.db = db

                        updateGraphLine()
                        printDebugInfo()
                        // Notifies on release, or when frequency moves past the width-based
                        // threshold, or gain moves more than 0.5 dB since the last report. The
                        // reported baseline then advances.
                        if (isTouchActionUp
                            || hasSignificantHzDifference(x, mLastXForHz)
                            || hasSignificantDbDifference(db, mLastDb)
                        ) {
                            onEQChanged(isTouchActionUp)
                            mLastXForHz = x
                            mLastHz = band.hz
                            mLastDb = band.db
                        }
                        mLastX = x
                        mLastY = y

                        showGainAndFrequency(dot)

                    }
                }
            }
        }
    }

    /**
     * The label starts 7dp left of the dot and sits above it, leaving a 5dp gap. It is clamped at
     * the left edge and shifted so its right edge stays within the screen width. For example, x
     * 900 with a 300 px label on a 1080 px screen moves it to 780. If it would leave the top, it
     * goes 5dp below the dot instead.
     */
    private fun showGainAndFrequency(dot: GraphDotView) {
        viewGroupGainFreq.visibility = GONE
        var xLocation = dot.x - dp7ToPx
        var yLocation = dot.y - infoLayoutHeight - dp5ToPx
        if (xLocation <= 0) {
            xLocation = 0f
        } else {
            if (xLocation + infoLayoutWidth >= UIUtils.getScreenWidth(context)) {
                xLocation = xLocation - (xLocation + infoLayoutWidth - UIUtils.getScreenWidth(
                    context
                ))
            }
        }
        if (yLocation <= 0) {
            yLocation = dot.y + dot.height + dp5ToPx
        }

        viewGroupGainFreq.x = xLocation
        viewGroupGainFreq.y = yLocation
    }


    /**
     * Fills the ten small frequency labels in order. Extra strings are dropped, but fewer than ten
     * makes indexing throw.
     */
    fun setGraphData(dataList: List<String>) {
        val textViewIds = listOf(
            R.id.frequency_text_small_1,
            R.id.frequency_text_small_2,
            R.id.frequency_text_small_3,
            R.id.frequency_text_small_4,
            R.id.frequency_text_small_5,
            R.id.frequency_text_small_6,
            R.id.frequency_text_small_7,
            R.id.frequency_text_small_8,
            R.id.frequency_text_small_9,
            R.id.frequency_text_small_10
        )

        val trimmedDataList = dataList.take(10)

        for (i in textViewIds.indices) {
            val textView = findViewById<MaterialTextView>(textViewIds[i])
                textView.text = trimmedDataList[i].toString()

        }
    }

    /**
     * The list keeps the order it was given in. Swapping dots reorders only the mBand fields, not
     * this list.
     */
    private fun onEQChanged(isTouchActionUp: Boolean) {
        if (mOnEQChangedListener != null) {
            mOnEQChangedListener!!.onEQChanged(isTouchActionUp, presetBands)
        }
    }

    private fun trackEQChange() {
        if (mOnTrackEQChangeListener != null) {
            mOnTrackEQChangeListener!!.onTrackEQChange(presetBands)
        }
    }

    /**
     * Clears the list passed to setPresetBands, because the cast kept the caller's reference. The
     * mBand fields and dot positions are left as they are.
     */
    fun clearBands() {
        this.presetBands?.clear()
    }

    /**
     * Pixel thresholds for throttling dot-drag updates, a gain threshold in dB for notifications,
     * and the divisor that turns the content width into a frequency threshold.
     */
    companion object {
        private val TAG = "GraphViewGroup"
        private val INVALID_VALUE: Int = -1
        private val SIGNIFICANT_X_DIFFERENCE: Int = 2
        private val SIGNIFICANT_Y_DIFFERENCE: Int = 1
        private val SIGNIFICANT_DB_DIFFERENCE: Float = 0.5f
        private val FORTY: Int = 40
    }
}
