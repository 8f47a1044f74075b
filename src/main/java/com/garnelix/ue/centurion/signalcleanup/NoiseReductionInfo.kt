/*
 * Carries minimum and maximum integer limits for four noise reduction settings, and nothing here
 * checks that each minimum stays below its maximum.
 */
package com.garnelix.ue.centurion.signalcleanup

data class NoiseReductionInfo(
    var minSensitivity: Int,
    var maxSensitivity: Int,
    var minReleaseTime: Int,
    var maxReleaseTime: Int,
    var minBias: Int,
    var maxBias: Int,
    var minAttenuation: Int,
    var maxAttenuation: Int
)
