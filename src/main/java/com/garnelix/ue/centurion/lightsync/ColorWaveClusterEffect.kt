/*
 * Holds mutable integer intensity, period, saturation and direction values, compared field by
 * field.
 */
package com.garnelix.ue.centurion.lightsync

data class ColorWaveClusterEffect (
    var intensity: Int,
    var period: Int,
    var saturation: Int,
    var direction: Int
)
