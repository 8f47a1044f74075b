package com.garnelix.ue.centurion.notificate

import com.garnelix.ue.centurion.messaging.IMessage

import io.reactivex.Observable

/**
 * Base notification interface.
 * Its [observeNotification] emits notifications as the general [INotification] type, regardless of their specific type.
 */
interface INotificator<in T : INotification> {

    fun processNotification(message: IMessage): Boolean

    /**
     * T is contravariant, so a notificator of a supertype can stand in for one of a subtype.
     */
    fun onNotificationReceived(notification: T)

    val observeNotification: Observable<INotification>
}
