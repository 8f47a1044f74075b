/*
 * Reads a metadata result payload field by field from one CPPDataUnpacker, so the read order must
 * match the wire layout.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.avrcp.MetadataResultNotificationEvent
import com.garnelix.ue.centurion.avrcp.PlaybackMetadataType
import com.garnelix.ue.centurion.utils.MAC

internal object MetadataResultParser : (ByteArray) -> MetadataResultNotificationEvent by {
    val dataUnpacker = CPPDataUnpacker(it)

    // Payload: 6-byte MAC, metadata type code, metadata value string
    MetadataResultNotificationEvent(
        MAC(dataUnpacker.getByteArray(6)),
        PlaybackMetadataType.fromCode(dataUnpacker.byte.toUByte().toInt()),
        dataUnpacker.string
    )
}
