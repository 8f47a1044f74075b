/*
 * Function object that passes the raw payload directly to the track-position-changed event
 * constructor.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.avrcp.TrackPositionChangedNotificationEvent

internal object TrackPositionChangedParser : (ByteArray) -> TrackPositionChangedNotificationEvent by {
    TrackPositionChangedNotificationEvent(it)
}
