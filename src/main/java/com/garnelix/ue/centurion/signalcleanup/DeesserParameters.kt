package com.garnelix.ue.centurion.signalcleanup

/**
 * widthQ alone is fractional; all other fields are whole numbers.
 */
data class DeesserParameters (
        var threshold: Int,       // units of db
        var frequency: Int,      // units of Hz
        var widthQ: Double,
        var attack: Int,         // units of msec
        var release: Int,        // units of msec
        var maxAttenuation: Int
)
