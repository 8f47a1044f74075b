package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.ElvoroDebugChunksAvailableNotification

/**
 * Decodes an ElvoroDebugChunksAvailableNotification from raw payload bytes by delegating to its
 * buildFromPayData factory; as a Function1 singleton it can be passed wherever a
 * ByteArray-to-notification function is expected.
 */
internal object ElvoroDebugChunksAvailableNotificationParser :
    Function1<ByteArray, ElvoroDebugChunksAvailableNotification> {
    override fun invoke(it: ByteArray): ElvoroDebugChunksAvailableNotification {
        return ElvoroDebugChunksAvailableNotification.buildFromPayData(it)
    }
}
