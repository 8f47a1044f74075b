/*
 * Wraps a single microphone gain value as an int.
 */
package com.garnelix.ue.centurion.microphone

data class MicGainValue(
    val micGainValue: Int
)
