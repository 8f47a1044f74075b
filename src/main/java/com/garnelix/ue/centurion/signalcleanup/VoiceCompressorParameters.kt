/*
 * Groups six integer voice compressor settings, and copy and equality cover all six fields.
 */
package com.garnelix.ue.centurion.signalcleanup

data class VoiceCompressorParameters(
    var compressionThreshold: Int,
    var attack: Int,
    var release: Int,
    var postGain: Int,
    var preGain: Int,
    var compressionRatio: Int
)
