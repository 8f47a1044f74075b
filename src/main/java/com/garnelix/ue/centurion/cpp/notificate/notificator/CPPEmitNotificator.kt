/*
 * Turns parsed notifications into a hot stream. The feature id, function id and payload parser go
 * to CPPNotificator, and each notification passed to onNotificationReceived is pushed to a
 * PublishRelay that observers subscribe to.
 */
package com.garnelix.ue.centurion.cpp.notificate.notificator

import com.jakewharton.rxrelay2.PublishRelay
import com.garnelix.ue.centurion.notificate.INotification

import io.reactivex.Observable

import timber.log.Timber

open class CPPEmitNotificator<T : INotification>(feature: Int, functionId: Int, resultParcel: (ByteArray) -> T)
    : CPPNotificator<T>(feature, functionId, resultParcel) {

    /**
     * A PublishRelay replays nothing and never terminates, so only subscribers present at emission
     * receive a value.
     */
    private val notificationSubject: PublishRelay<INotification> = PublishRelay.create()

    /**
     * This is exposed as a plain Observable, so callers can subscribe but cannot push values.
     */
    override val observeNotification: Observable<INotification>
        get() = notificationSubject

    override fun onNotificationReceived(notification: T) {
        Timber.d("On notification received. Emit event: $notification")
        notificationSubject.accept(notification)
    }

}
