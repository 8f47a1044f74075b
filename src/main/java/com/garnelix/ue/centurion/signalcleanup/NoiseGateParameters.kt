/*
 * Groups five integer noise gate settings into one mutable value.
 */
package com.garnelix.ue.centurion.signalcleanup

data class NoiseGateParameters(
    var threshold: Int,
    var attenuation: Int,
    var attack: Int,
    var holdTime: Int,
    var release: Int
)
