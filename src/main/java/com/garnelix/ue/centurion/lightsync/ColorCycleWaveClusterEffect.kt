/*
 * Holds mutable integer intensity, period and saturation values; generated equality compares all
 * three.
 */
package com.garnelix.ue.centurion.lightsync

data class ColorCycleWaveClusterEffect(
    var intensity: Int,
    var period: Int,
    var saturation: Int
)
