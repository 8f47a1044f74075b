/*
 * Wraps another connection, forwarding identity, connected status and suspendability to it, and
 * re-emits its state, sent and received events through this object's own hooks and relays. The
 * inner streams are subscribed at construction only if the inner connection is already connected;
 * otherwise this happens when connect is subscribed. disconnect drops these subscriptions once the
 * inner disconnect completes.
 */
package com.garnelix.ue.centurion.connection

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

abstract class WrapperConnection(val connection: IConnection) : AbstractConnection() {
    override val address: String
        get() = connection.address
    override val connectionType: ConnectionType
        get() = connection.connectionType
    // Stored locally and passed on to the wrapped connection, which reads come from
    override var model: Int = 0
        get() = connection.model
        set(value) {
            field = value
            connection.model = value
        }
    override val isConnected: Boolean
        get() = connection.isConnected

    override var isSuspendable: Boolean
        get() = connection.isSuspendable
        set(value) {
            connection.isSuspendable = value
        }

    private var wrapperSubscriptions = CompositeDisposable()

    init {
        if (connection.isConnected) {
            wrapperSubscriptions = CompositeDisposable().apply {
                addAll(
                        connection.connectionStateChangeObservable.subscribe { onConnectionStateChanged(it) },
                        connection.dataSentObservable.subscribe { onDataSent(it) },
                        connection.dataReceiveObservable.subscribe { onDataReceived(it) }
                )
            }
        }
    }

    /**
     * The inner connection connects with activeModel.
     */
    override fun connect(activeModel: Int): Completable {
        return connection.connect(model = activeModel).doOnSubscribe {
            // Clearing first drops the subscriptions made in init or by an earlier connect, so
            // each inner event reaches the hooks exactly once even after repeated connects.
            wrapperSubscriptions.clear()
            wrapperSubscriptions = CompositeDisposable().apply {
                addAll(
                        connection.connectionStateChangeObservable.subscribe { onConnectionStateChanged(it) },
                        connection.dataSentObservable.subscribe { onDataSent(it) },
                        connection.dataReceiveObservable.subscribe { onDataReceived(it) }
                )
            }
        }
    }

    override fun disconnect(): Completable {
        return connection.disconnect().doOnComplete {
            // This runs only on completion; if the inner disconnect errors, the subscriptions stay
            // active.
            wrapperSubscriptions.clear()
        }
    }
}
