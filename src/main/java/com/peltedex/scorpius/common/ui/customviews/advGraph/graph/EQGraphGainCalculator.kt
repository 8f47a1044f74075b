/*
 * Builds an x axis of extraViewWidth frequencies, spaced logarithmically from 8.433 Hz, and passes
 * them once to bacfft.calcCoef at construction. calculateGainValues sums each non-flat band's
 * filterFFT output point by point and returns the sum with a factor that fits the peak into six
 * scale steps. getMaxGainValue and calculateOverallAttenuation build on that sum. Other helpers
 * copy the first five bands between an EQ and EQBandValue objects.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph

import android.util.Log
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue
import kotlin.math.log10
import kotlin.math.pow

class EQGraphGainCalculator(
    val graphWidth: Int,
    numberOfExtraLines: Int,
    val dbPerScale: Float
)
{
    companion object {
        private const val SAMPLING_FREQUENCY = 132300
        private const val MIN_FREQUENCY = 8.433F
        private const val MAX_FREQUENCY = 47000F
        val TAG = "EQGraphGainCalculator"
    }


    /**
     * This is the number of x-axis points. Every per-point array here has this length, and extra
     * lines extend past the right edge.
     */
    val extraViewWidth = graphWidth + numberOfExtraLines
    private var bacfft:BACFFT? = null

    /**
     * Property initializers run in declaration order, so extraViewWidth is already set when bacfft
     * is built and setupBacfft runs.
     */
    init {
        bacfft = BACFFT(extraViewWidth, 3)
        Log.i("EQGGC", "view width is $extraViewWidth")
        setupBacfft()
    }

    /**
     * The defaults are 320 points, no extra lines and 1 dB per scale step.
     */
    constructor() : this(320, 0, 1F)

    private fun setupBacfft() {
        val freqAxisPoint = DoubleArray(extraViewWidth)
        val screenLeftEdgeFrequency: Double = leftEdgeFrequency()
        val screenRightEdgeFrequency: Double = rightEdgeFrequency()

        var lineNumberToFrequencyValue = graphWidth.toFloat() /(log10(screenRightEdgeFrequency) - log10(screenLeftEdgeFrequency))

        Log.i(
            "EQGGC",
            "x axis point " + extraViewWidth + " left frequency " + screenLeftEdgeFrequency + " right frequency " + screenRightEdgeFrequency + " graph width " + graphWidth.toFloat() + " widthscale " + lineNumberToFrequencyValue)
        // Map each line on the x axis to a frequency on a logarithmic scale
        for (i in 0 until extraViewWidth)
        {
            freqAxisPoint[i] = 10.0.pow(i / lineNumberToFrequencyValue) * screenLeftEdgeFrequency
        }
        bacfft?.calcCoef(true, SAMPLING_FREQUENCY, freqAxisPoint)
    }

    /**
     * 10^log10(x) returns x up to floating rounding, so the edges are MIN_FREQUENCY and
     * MAX_FREQUENCY.
     */
    private fun leftEdgeFrequency(): Double {
        return 10.0.pow(log10(MIN_FREQUENCY.toDouble()))
    }

    private fun rightEdgeFrequency(): Double {
        return 10.0.pow(log10(MAX_FREQUENCY.toDouble()))
    }

    /**
     * Bands with 0 dB are skipped. With no such band, the sum is all zeros and the scale stays 1.
     * max keeps the signed sum with the largest magnitude. If that magnitude exceeds 6 ×
     * dbPerScale, the scale shrinks: dbPerScale 1 and max -12 give 0.5. The returned sums are
     * unscaled. After an index error, the partial sums come back with scale 1.
     */
    fun calculateGainValues(bands:Array<EQBandValue>):Pair<IntArray,Float>
    {
        val g = IntArray(extraViewWidth)
        var scale = 1f
        Log.i(TAG, "gain value size is ${g.size}")
        try
        {
            val gain = IntArray(extraViewWidth)
            var max = 0
            for (bandIndex in bands.indices)
            {
                val band = bands[bandIndex]
                if (band.db != 0f)
                {
                    bacfft?.filterFFT(SAMPLING_FREQUENCY, band.frequency.toInt(), band.db.toDouble(), band.qValue.toDouble(), dbPerScale, gain)
                    for (i in 0 until extraViewWidth)
                    {
                        g[i] += gain[i]
                        if (max.absoluteValue < g[i].absoluteValue)
                        {
                            max = g[i]
                        }
                    }
                }
            }
            val max_wid = (6*dbPerScale).absoluteValue
            if (max.absoluteValue > max_wid)
            {
                scale = max_wid/max.absoluteValue
            }
        }
        catch (e: ArrayIndexOutOfBoundsException)
        {
            Log.e(TAG, "calculateGainValues - ArrayIndexOutOfBoundsException", e)
        }
        return Pair(g, scale)
    }

    fun getMaxGainValue(bands:Array<EQBandValue>):Int
    {
        // This returns the most positive summed value, not the largest magnitude, so an
        // all-negative curve yields its least negative point.
        return calculateGainValues(bands).first.maxOrNull() ?: 0
    }

    /**
     * Reads bands 0 to 4, so the EQ must have at least five bands.
     */
    fun getEQBandValuesFromEQ(eq: EQ):Array<EQBandValue> {
        return arrayListOf(
            EQBandValue(0, eq.getFrq(0).toFloat(), eq.getGain(0).toFloat(), eq.getQ(0)),
            EQBandValue(1, eq.getFrq(1).toFloat(), eq.getGain(1).toFloat(), eq.getQ(1)),
            EQBandValue(2, eq.getFrq(2).toFloat(), eq.getGain(2).toFloat(), eq.getQ(2)),
            EQBandValue(3, eq.getFrq(3).toFloat(), eq.getGain(3).toFloat(), eq.getQ(3)),
            EQBandValue(4, eq.getFrq(4).toFloat(), eq.getGain(4).toFloat(), eq.getQ(4))
        ).toTypedArray()
    }

    /**
     * Each band is rounded and then passed to EQ.setEqBand, which drops the whole band if any
     * value is out of range. bands needs five entries.
     */
    fun setPresetBandsOntoEQ(eq:EQ, bands:Array<EQBandValue>) {
            setEqBand(eq, 0, bands[0])
            setEqBand(eq, 1, bands[1])
            setEqBand(eq, 2, bands[2])
            setEqBand(eq, 3, bands[3])
            setEqBand(eq, 4, bands[4])
    }

    private fun setEqBand(eq:EQ, bandNumber:Int, band:EQBandValue) {
        eq.setEqBand(
            bandNumber.toByte().toInt(),
            Math.round(band.frequency),
            roundFloatToTwoDecimalPlaces(band.qValue),
            Math.round(band.db))
    }

    /**
     * Truncating the decimal string toward zero gives 1.239 → 1.23 and -1.239 → -1.23, without the
     * binary expansion of the float.
     */
    fun roundFloatToTwoDecimalPlaces(value:Float): Float {
        return BigDecimal(value.toString()).setScale(2, RoundingMode.DOWN).toFloat()
    }

    /**
     * Example: a max gain of 9 with threshold 6 returns -3. Any max at or below the threshold
     * returns 0.
     */
    fun calculateOverallAttenuation(bands:Array<EQBandValue>, deviceReductionThreshold:Int):Int {
        val maxGain = getMaxGainValue(bands)

        return if (maxGain > deviceReductionThreshold)
        {
            -(maxGain - deviceReductionThreshold)
        }
        else
        {
            0
        }
    }
}
