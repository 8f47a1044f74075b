package com.garnelix.ue.centurion.messaging

import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.notificate.INotificator
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Sends messages over a connection and matches the responses to them; passes unsolicited
 * messages to its notificators.
 */
interface IConductor {
    /**
     * Default parameters for requests sent through this conductor.
     */
    val requestParams: RequestParams

    val observeNotification: Observable<INotification>

    fun execute(request: ConductorRequest): Single<IMessage>

    fun postNotification(notification: INotification)

    fun addNotificator(notificator: INotificator<*>)
}
