package com.garnelix.ue.centurion.avrcp

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.MAC

/**
 * AVRCPControls PLAYBACK_CHANGED_EVENT: the source address (six bytes) and its playback state.
 */
class PlaybackChangedNotificationEvent(payload: ByteArray) : INotification {
    val address: MAC
    val state: PlaybackState

    init {
        val unpacker = CPPDataUnpacker(payload)
        address = MAC(unpacker.getByteArray(6))
        state = PlaybackState.fromCode(unpacker.unsignedByte)
    }
}
