package com.garnelix.ue.centurion.microphone

/**
 * Model to hold the information about mic mixer input
 */
data class MicMixerInputInfo(val count: Int, val inputList: List<Int>)
