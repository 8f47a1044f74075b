package com.garnelix.ue.centurion.avrcp

import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.MAC

/**
 * AVRCPControls METADATA_RESULT: one item of the playing track's metadata on the source [address].
 */
data class MetadataResultNotificationEvent(
    val address: MAC,
    val type: PlaybackMetadataType,
    val value: String
) : INotification
