/*
 * Five mutable band frequencies, filled from five consecutive shorts by the band-info parser.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MixAmpProMicrophoneEQFrequency(
    var frequency1: Int,
    var frequency2: Int,
    var frequency3: Int,
    var frequency4: Int,
    var frequency5: Int
)
