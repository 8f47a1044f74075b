package com.garnelix.ue.centurion.volume

/**
 * The volume of one output, in percent.
 */
data class AdvanceGetVolume(val volumePercentage: Int)
