/*
 * Holds five mutable per-band gain values, filled in order by the equalizer response parser.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MixAmpProMicrophoneEQBand(
    var gain1: Int,
    var gain2: Int,
    var gain3: Int,
    var gain4: Int,
    var gain5: Int
)
