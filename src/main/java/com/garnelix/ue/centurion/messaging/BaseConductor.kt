/*
 * Runs one request/response exchange at a time over an IConnection and merges notifications into a
 * single stream. execute records the request and a fresh response subject, sends the message's
 * command bytes, then waits until that subject emits, the connection drops, or the timeout passes,
 * retrying on timeouts. Bytes the connection receives or sends reach the abstract onDataReceived
 * and onDataSent hooks on the io scheduler. Notificators added through addNotificator feed the
 * same relay that postNotification writes to. Every subscription sits in one composite, so close
 * ends them all together.
 */
package com.garnelix.ue.centurion.messaging

import com.jakewharton.rxrelay2.PublishRelay
import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.exception.ConnectionException
import com.garnelix.ue.centurion.exception.OperationTimeOutException
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.notificate.INotificator
import com.garnelix.ue.centurion.utils.CenturionSchedulerProvider
import com.garnelix.ue.centurion.utils.observeOnBackgroundScheduler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject
import timber.log.Timber
import java.io.Closeable
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@Suppress("LeakingThis", "UNCHECKED_CAST")
abstract class BaseConductor<T : IMessage>(
    protected var connection: IConnection
) : IConductor, Closeable {

    /**
     * Holds the response subject of the exchange in flight; execute sets it and it is null again
     * once that exchange terminates.
     */
    protected var expectedResponse: SingleSubject<T>? = null
    protected var currentRequest: ConductorRequest? = null

    /**
     * Yields null when no request is active or its message is not of type T.
     */
    protected val currentMessage: T?
        get() = currentRequest?.message as? T

    protected var subscription = CompositeDisposable()

    protected val notificatorList = mutableListOf<INotificator<*>>()

    protected val notificationSubject = PublishRelay.create<INotification>()

    /**
     * Fair, so waiting threads acquire it in arrival order.
     */
    protected val protectionLock = ReentrantLock(true)

    init {
        // retry() resubscribes without limit, so an error on the receive stream never ends
        // delivery to onDataReceived.
        subscription.add(
            connection.dataReceiveObservable
                .doOnError {
                    Timber.tag(this::class.java.simpleName).w("Data receiver error. Resubscribe")
                }
                .retry()
                .observeOn(CenturionSchedulerProvider.io)
                .subscribe { data ->
                    onDataReceived(data)
                }
        )

        subscription.add(
            connection.dataSentObservable
                .doOnError {
                    Timber.tag(this::class.java.simpleName).w("Data receiver error. Resubscribe")
                }
                .retry()
                .observeOn(CenturionSchedulerProvider.io)
                .subscribe { byteData ->
                    onDataSent(byteData)
                }
        )
    }

    abstract fun onDataReceived(data: ByteArray)
    abstract fun onDataSent(data: ByteArray)

    override val observeNotification: Observable<INotification>
        get() = notificationSubject

    override fun postNotification(notification: INotification) {
        notificationSubject.accept(notification)
    }

    /**
     * The type check runs eagerly, so an unsupported message fails without touching the request
     * state or the connection.
     */
    override fun execute(request: ConductorRequest): Single<IMessage> {
        val message = request.message as? T
        if (message == null) {
            return Single.error {
                UnsupportedOperationException("Message type is not supported")
            }
        }

        // Deferred so the request and response subject are set on each subscription, not when
        // execute is called.
        return Single.defer {
            currentRequest = request

            val responseSubject = SingleSubject.create<T>()
            expectedResponse = responseSubject

            if (!connection.isConnected) {
                return@defer Single.error<T> {
                    ConnectionException.notConnectedException
                }
            }

            return@defer sendMessageAndWaitResponse(
                message,
                request.params.timeout,
                responseSubject
            )
                .retry { count, error ->
                    if (error is OperationTimeOutException && count <= request.params.retryCount) {
                        Timber.tag(this::class.java.simpleName)
                            .w("Response timeout. Retry $count. Message: $message")
                        return@retry true
                    }
                    return@retry false
                }
        }
            .map {
                return@map it as IMessage
            }
            .doOnSubscribe {
                Timber.tag(this::class.java.simpleName).d("Executing start. Message: $message")
            }
            .doOnSuccess {
                Timber.tag(this::class.java.simpleName).d("Execution success. Message: $message")
            }
            .doOnError { error ->
                Timber.tag(this::class.java.simpleName).d("Execution failed. Message: $message. Error: ${error.message}")
            }
            .doOnTerminate {
                // Runs on success or error but not on disposal.
                expectedResponse = null
                currentRequest = null
            }
    }

    protected open fun sendMessageAndWaitResponse(
        message: T,
        timeout: Long,
        responseSubject: Single<T>
    ): Single<T> {
        return Single
            .defer {
                // The lock is released as soon as the Single is returned, so it guards assembling
                // the send, not the wait for the response.
                protectionLock.withLock {
                    return@defer connection
                        .sendData(message.buildCommandData())
                        .andThen(
                            // The response races against a connection state change that fails the wait
                            responseSubject.observeOnBackgroundScheduler().ambWith(
                                connection.connectionStateChangeObservable
                                    .filter { !it.isConnectedState }
                                    .firstOrError()
                                    .flatMap { Single.error<T>(ConnectionException.notConnectedException) }
                            )
                                .timeout(
                                    timeout,
                                    TimeUnit.MILLISECONDS,
                                    Single.error {
                                        // The timeout applies only after sendData completes, so
                                        // the send time is not counted against it.
                                        OperationTimeOutException(message)
                                    }
                                )
                        )
                }
            }
    }

    /**
     * Because the forwarding subscription joins the composite, it stops when close disposes it.
     */
    override fun addNotificator(notificator: INotificator<*>) {
        notificatorList.add(notificator)
        subscription.add(
            notificator.observeNotification
                .observeOn(CenturionSchedulerProvider.io)
                .subscribe(notificationSubject)
        )
    }

    override fun close() {
        // A disposed CompositeDisposable disposes anything added later, so neither the data
        // streams nor new notificators resume after close.
        subscription.dispose()
        currentRequest = null
    }
}
