/*
 * Fits the shape of an RxJava retryWhen handler and retries only errors whose cause is
 * BLEAuthFailedException, and only once the device has reported itself authorized. The init block
 * records each AuthorizationStatusNotification from the device and opens a one-shot latch on the
 * first one. apply then waits on that latch, pauses, and checks the latest recorded status.
 */
package com.garnelix.ue.centurion.cpp

import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.AuthorizationStatusNotification
import com.garnelix.ue.centurion.exception.BLEAuthFailedException
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.CountDownLatch

class AuthorizationRetry(device: ICPPDevice) : Function<Flowable<out Throwable>, Publisher<*>> {
    companion object {
        const val DEVICE_WAIT_TIME = 250L
    }

    /**
     * Count of one: it opens on the first notification and stays open, so later waits return at
     * once.
     */
    private val authWaitingLatch = CountDownLatch(1)
    /**
     * Overwritten by every later notification, so apply reads the most recent status.
     */
    private var notification: AuthorizationStatusNotification? = null

    init {
        device.observeNotification
            .ofType(AuthorizationStatusNotification::class.java)
            .subscribe {
                notification = it
                authWaitingLatch.countDown()
            }
    }

    /**
     * Emitting the throwable asks for a resubscription, while emitting an error ends the retrying.
     */
    override fun apply(observable: Flowable<out Throwable>): Publisher<*> = observable
        .flatMap { thisException ->
            if (thisException.cause is BLEAuthFailedException) {
                try {
                    Timber.e("Auhtorization failed exception handling")
                    // Blocks the calling thread until the first authorization notification
                    // arrives.
                    authWaitingLatch.await()
                    Thread.sleep(DEVICE_WAIT_TIME)
                } catch (ignored: InterruptedException) {
                }
                // A null notification, possible after an interrupt, falls through to the error.
                notification?.let { notification ->
                    if (notification.status == AuthorizationStatusNotification.AuthorizationType.AUTHORIZED) {
                        return@flatMap Flowable.just<Throwable>(thisException)
                    }
                }
            }
            Flowable.error<Throwable>(thisException)
        }
}
