/*
 * Mutable holder for five custom EQ frequency values, each an Int.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MixAmpProCustomEQFrequency (
    var frequency1: Int,
    var frequency2: Int,
    var frequency3: Int,
    var frequency4: Int,
    var frequency5: Int
)
