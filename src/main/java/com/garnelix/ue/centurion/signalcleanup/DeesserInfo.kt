/*
 * Holds the minimum and maximum bounds for each deesser setting: threshold, frequency, width Q,
 * attack time, release time and attenuation.
 */
package com.garnelix.ue.centurion.signalcleanup

data class DeesserInfo (
        var minThreshold: Int,
        var maxThreshold: Int,
        var minFrequency: Int,
        var maxFrequency: Int,
        var minWidthQ: Int,
        var maxWidthQ: Int,
        var minAttackTime: Int,
        var maxAttackTime: Int,
        var minReleaseTime: Int,
        var maxReleaseTime: Int,
        var minAttenuation: Int,
        var maxAttenuation: Int
)
