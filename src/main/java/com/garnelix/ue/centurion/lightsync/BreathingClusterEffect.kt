/*
 * Holds mutable integer red, green, blue, intensity and period values, with generated equality and
 * copy.
 */
package com.garnelix.ue.centurion.lightsync

data class BreathingClusterEffect (
    var red: Int,
    var green: Int,
    var blue: Int,
    var intensity: Int,
    var period: Int
)
