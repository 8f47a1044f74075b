package com.garnelix.ue.centurion.avrcp

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.MAC

/**
 * AVRCPControls TRACK_POS_CHANGE_EVENT: the source address (six bytes) and the track position in
 * milliseconds (four bytes).
 */
class TrackPositionChangedNotificationEvent(payload: ByteArray) : INotification {
    val address: MAC
    val position: Int

    init {
        val unpacker = CPPDataUnpacker(payload)
        address = MAC(unpacker.getByteArray(6))
        position = unpacker.int
    }
}
