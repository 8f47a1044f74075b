package com.garnelix.ue.centurion.volume

/**
 * The volume reply of VolumeSet read over BLE: the level, the mute status and, from feature
 * version 4 on, the number of volume steps.
 */
data class VolumeInfoBLE(val volume: Int, val muteStatus: Int, val volumeSteps: Int)
