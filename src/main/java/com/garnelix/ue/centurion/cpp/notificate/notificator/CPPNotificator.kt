package com.garnelix.ue.centurion.cpp.notificate.notificator

import com.garnelix.ue.centurion.cpp.device.CPPMessage
import com.garnelix.ue.centurion.messaging.IMessage
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.notificate.INotificator

/**
 * Takes the notifications (swId 0) of one event: the message of the feature index [feature] whose
 * function half byte is the event id, its payload read by [resultParcel].
 */
abstract class CPPNotificator<T : INotification>(
    private val feature: Int,
    private val functionId: Int,
    private val resultParcel: (ByteArray) -> T
) : INotificator<T> {

    override fun processNotification(message: IMessage): Boolean {
        val cppMessage = message as? CPPMessage ?: return false
        if (cppMessage.feature != feature || cppMessage.functionId != functionId) return false
        onNotificationReceived(resultParcel(cppMessage.payload))
        return true
    }
}
