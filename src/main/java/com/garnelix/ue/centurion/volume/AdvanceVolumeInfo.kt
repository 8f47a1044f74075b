package com.garnelix.ue.centurion.volume

/**
 * The volume range of one output: its position in the reply, its id, its number of steps, its
 * minimum and maximum volume and its mute state.
 */
data class AdvanceVolumeInfo(
    val index: Int,
    val deviceId: Int,
    val numberOfSteps: Int,
    val minVolume: Int,
    val maxVolume: Int,
    val mute: Int
)
