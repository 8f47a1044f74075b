/*
 * Maps a raw payload to a MixAmpProActiveEQSlotChangedNotification through its buildFromPayData
 * factory; this object adds no checks, so any handling of short or malformed input rests with that
 * factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProActiveEQSlotChangedNotification

internal object MixAmpProActiveEQSlotChangedNotificationParser :
    Function1<ByteArray, MixAmpProActiveEQSlotChangedNotification> {
    override fun invoke(it: ByteArray): MixAmpProActiveEQSlotChangedNotification =
        MixAmpProActiveEQSlotChangedNotification.buildFromPayData(it)
}
