/*
 * Groups four integer noise reduction settings into one mutable value.
 */
package com.garnelix.ue.centurion.signalcleanup

data class NoiseReductionParameters(
    var sensitivity: Int,
    var release: Int,
    var bias: Int,
    var maxAttenuation: Int
)
