/*
 * Carries minimum and maximum integer limits for six voice compressor settings, and the upper
 * ratio limit is named maxRaito.
 */
package com.garnelix.ue.centurion.signalcleanup

data class VoiceCompressorInfo(
    var minThreshold: Int,
    var maxThreshold: Int,
    var minAttackTime: Int,
    var maxAttackTime: Int,
    var minReleaseTime: Int,
    var maxReleaseTime: Int,
    var minPostGain: Int,
    var maxPostGain: Int,
    var minPreGain: Int,
    var maxPreGain: Int,
    var minRatio: Int,
    var maxRaito: Int
)
