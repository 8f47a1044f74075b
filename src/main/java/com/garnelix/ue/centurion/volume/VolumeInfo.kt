package com.garnelix.ue.centurion.volume

/**
 * The volume level of the device and, from its second reply byte, its mute status.
 */
data class VolumeInfo(val volume: Int, val muteStatus: Int)
