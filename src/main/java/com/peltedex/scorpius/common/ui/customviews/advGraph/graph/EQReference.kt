/*
 * Holds fixed limits and defaults for equalizer settings. These cover profile, selection and band
 * numbers, gain, Q, frequency, preamp gain and reverb, plus per-band default arrays. GraphDetails
 * reads MIN_GAIN and MAX_GAIN as the vertical value range of its graph.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph

object EQReference {
    val DEFAULT_EQ_PROFILENO: Byte = 0
    val MIN_PROFILENO: Byte = 0
    val MAX_PROFILENO: Byte = 63
    val DEFAULT_EQ_SELECTIONNO: Byte = 0
    val MIN_SELECTIONNO: Byte = 0
    val MAX_SELECTIONNO: Byte = 63
    val MIN_BANDNO: Byte = 0
    val MAX_BANDNO: Byte = 9
    val MIN_GAIN: Int = -6
    val MAX_GAIN: Int = 6
    val MIN_Q: Float = 0.25f
    val MAX_Q: Float = 8.0f
    val MIN_FRQ: Int = 18
    val MAX_FRQ: Int = 20000
    val MIN_PSKEYNUMBER: Int = 650
    val MAX_PSKEYNUMBER: Int = 800
    val MIN_EQPREAMPGAIN: Byte = 0
    val MAX_EQPREAMPGAIN: Byte = 0
    val DEFAULT_EQ_PREAMPGAIN: Byte = 0
    /**
     * Each of the three default arrays holds five entries, fewer than the ten band numbers that
     * MIN_BANDNO to MAX_BANDNO allow.
     */
    val DEFAULT_EQ_FRQ: IntArray = intArrayOf(500, 1000, 2000, 5000, 10000)
    val DEFAULT_EQ_Q: FloatArray = floatArrayOf(1.0f, 1.0f, 1.0f, 1.0f, 1.0f)
    val DEFAULT_EQ_GAIN: IntArray = intArrayOf(0, 0, 0, 0, 0)
    val DEFAULT_EQ_BOOST: Boolean = false
    val DEFAULT_EQ_REVERBBYPASS: Boolean = false
    val DEFAULT_EQ_FIXEDSPEAKER: Boolean = false

    val DEFAULT_EQ_COMPRESSOR: Boolean = false
    val DEFAULT_EQ_REVERB: Byte = 0
    val MIN_REVERB: Byte = 0
    val MAX_REVERB: Byte = 0
    val FFT_NONZERO_LENGTH: Int = 3
}
