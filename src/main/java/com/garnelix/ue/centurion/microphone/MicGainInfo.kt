/*
 * Holds the lower and upper bounds of microphone gain.
 */
package com.garnelix.ue.centurion.microphone

data class MicGainInfo(
    val minMicrophoneGain: Int,
    val maxMicrophoneGain: Int
)
