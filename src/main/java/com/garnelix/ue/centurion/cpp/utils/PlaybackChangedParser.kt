/*
 * Function object that passes the raw payload to the playback-changed event constructor, not a
 * factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.avrcp.PlaybackChangedNotificationEvent

internal object PlaybackChangedParser : (ByteArray) -> PlaybackChangedNotificationEvent by {
    PlaybackChangedNotificationEvent(it)
}
