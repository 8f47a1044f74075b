package com.peltedex.scorpius.common.ui.customviews.advGraph.graph

import android.util.Log
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphLineView
import timber.log.Timber
import kotlin.math.abs

/**
 * Turns the preset bands into points for the line view. Every slot from 0 until NUMBER_BANDS must
 * be filled through addBand before updateGraphLine. A missing band throws NullPointerException,
 * which the catch below does not handle.
 */
class GraphLineCalculator(private val mGraphLineView: GraphLineView) {
    private val eqGraphGainCalculator: EQGraphGainCalculator
    private lateinit var mBands: Array<PresetBand?>

    /**
     * The number of gain steps between the min and max gain, used to scale the filter plot to the graph height
     */
    private val mGainSteps: Float
    private val mBaseLinePoints: Array<SimplePoint>
    private var mLinesPointLength = 0

    init {
        eqGraphGainCalculator = EQGraphGainCalculator(
            GRAPH_WIDTH,
            NUMBER_EXTRA_EQ_LINES,
            DB_PER_SCALE
        )
        // 6 + 6 + 1 = 13 gain steps.
        mGainSteps = (MAX_GAIN + abs(
            MIN_GAIN
        ) + 1).toFloat()
        resetBands()

        //Construct a mirror array that will be used to actually draw the graph lines
        mBaseLinePoints = Array(GRAPH_WIDTH + NUMBER_EXTRA_EQ_LINES) { SimplePoint() }
        mGraphLineView.setLinePointsArrays(
            mBaseLinePoints
        )
    }

    fun resetBands() {
        mBands = arrayOfNulls(NUMBER_BANDS)
    }

    /**
     * Indexes at or above NUMBER_BANDS are ignored.
     */
    fun addBand(index: Int, band: PresetBand) {
        //Sanity check
        if (index < NUMBER_BANDS) {
            mBands[index] = band
        }
    }

    fun updateGraphLine() {
        // Must run first, because the length passed to the view is the one this pass produces.
        calculateGraphLine()
        mGraphLineView.updateLinePointsArraysLength(mLinesPointLength)
    }

    /**
     * Calculates the graph line points from the current bands
     */
    private fun calculateGraphLine() {
        try {
            val eqBandValues: Array<EQBandValue> = eqBandFromPresetBands
            val graphGainValues = eqGraphGainCalculator
                .calculateGainValues(eqBandValues)

            Timber.d("mGainSteps => %s", GRAPH_HEIGHT)
            // 250 / (13 * 100) ≈ 0.192. With a second factor of 1, a gain value of 650 maps to y ≈
            // 125, half the height.
            val xStep: Float =
                GRAPH_HEIGHT / (mGainSteps * DB_PER_SCALE)

            //The points values
            var y: Float
            // No real y equals this, so the first gain value always produces a point.
            var prevY = Int.MAX_VALUE.toFloat()
            var i = 0
            // Points from the previous pass beyond the new length stay in the array but are
            // outside the length given to the view.
            mLinesPointLength = 0
            val numGainValues = graphGainValues.first.size
            while (i < numGainValues) {
                Log.i(
                    "GLC", "gain at index " + i + " is " + graphGainValues.first[i]
                            + " y step is " + graphGainValues.second * xStep
                )
                y =
                    graphGainValues.first[i] * xStep * graphGainValues.second

                //Don't fill in a line if the point is the same as the last point
                if (y != prevY || y == 0f) {
                    val distance = prevY.toDouble()
                    val nearZero = distance < 1.5 && distance > -1.5
                    if (i > GRAPH_WIDTH && nearZero) {
                        //Don't worry about the .5's if they will make a line on the center gain layer line
                        y = 0f
                    }
                    val point: SimplePoint = mBaseLinePoints[mLinesPointLength]
                    point.x = i.toFloat()
                    point.y = y
                    prevY = y

                    mLinesPointLength++
                }

                i++
            }
        } catch (are: ArrayIndexOutOfBoundsException) {
            // Keep the points calculated so far
        }
    }

    /**
     * Builds the EQ band values from the preset bands, in band order
     *
     * @return EQBandValue[] representing the EQBands
     */
    private val eqBandFromPresetBands: Array<EQBandValue>
        get() {
            val bands: MutableList<EQBandValue> = ArrayList<EQBandValue>(NUMBER_BANDS)
            for (i in 0 until NUMBER_BANDS) {
                val band = mBands[i]
                    bands.add(
                        EQBandValue(
                            i, band!!.hz, band.db,
                            band.q
                        )
                    )
            }
            return bands.toTypedArray()
        }

    companion object {
        private const val TAG = "GraphLineCalculator"
        val GRAPH_WIDTH: Int = 500
        val GRAPH_HEIGHT: Int = 250
        val DB_PER_SCALE: Float = 100f


        /**
         * The extra number of points on the graph rendered for band that are not beyond the min/max gain for a band.
         */
        val NUMBER_EXTRA_EQ_LINES: Int = 12
        private const val NUMBER_BANDS: Int = 10

        private const val MAX_GAIN = 6
        private const val MIN_GAIN = -6
    }
}
