package com.garnelix.lids.android.auth

import android.util.Log
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.utils.isTokenExpired
import com.garnelix.lids.android.utils.remainingTokenDuration
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AccessTokenRefresher : ITokenRefresher {
    private var disposable: Disposable? = null
    private val TAG = "AccessTokenRefresher"

    /**
     * Disposing first keeps a single timer running, even if start is called twice.
     */
    override fun start(auhtResult: AuthResult) {
        disposable?.dispose()
        // we refresh 2 minutes before the access token is expired.
        disposable = Observable.interval(getDelay(auhtResult), auhtResult.tokenExpireDuration - 2 * 60 * 1000, TimeUnit.MILLISECONDS)
            .flatMap({
                // Throwing here ends the stream, and the empty error handler drops the error, so
                // no further refreshes occur.
                if(!LIDSAuthManager.isInitialized()) throw Throwable("LIDS not initialized")
                val context = LIDSAuthManager.getRequestContext()
                val token = context.authContainer!!.authClient!!.getCurrentAuthResult()
                // Skip the store call while the current token is valid and more than two minutes
                // from expiry.
                if(token!=null&& !isTokenExpired(token)&& getDelay(token)>0)
                    return@flatMap Single.just(auhtResult).toObservable()

                // A forced refresh runs when there is no token, it has expired, or it is within
                // two minutes of expiry.
                return@flatMap context.authContainer!!.authClient!!.getTokenFromStore(true).toObservable()
            })
            .subscribe ({
            }, {
            })
    }

    override fun isRunning(): Boolean {
        return disposable != null && disposable?.isDisposed == false
    }

    /**
     * Negative once the token is inside its last two minutes.
     */
    private fun getDelay(result: AuthResult): Long {
        // we refresh 2 minutes before the access token is expired.
        return remainingTokenDuration(result.tokenExpireDate) - 2 * 60 * 1000
    }

    override fun stop() {
        Log.i(TAG, "stop token refresher")
        disposable?.dispose()
    }
}
