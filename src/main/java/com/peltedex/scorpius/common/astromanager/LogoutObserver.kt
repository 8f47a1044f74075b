/*
 * Reports the result of a logout Completable to the listener with code 510: null on completion,
 * the error on failure. The subscription handle is ignored.
 */
package com.peltedex.scorpius.common.astromanager

import com.peltedex.scorpius.common.listener.NetworkListener
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class LogoutObserver(private val listener: NetworkListener) : CompletableObserver {
    override fun onComplete() {
        listener.onNetworkSuccess(null, 510)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        listener.onNetworkFailure(e, 510)
    }

}
