/*
 * Holds mutable integer primary and secondary red, green and blue values plus an intensity,
 * compared field by field.
 */
package com.garnelix.ue.centurion.lightsync

data class AlgorithmicClusterEffect (
    var primaryRed: Int,
    var primaryGreen: Int,
    var primaryBlue: Int,
    var secondaryRed: Int,
    var secondaryGreen: Int,
    var secondaryBlue: Int,
    var intensity: Int
)
