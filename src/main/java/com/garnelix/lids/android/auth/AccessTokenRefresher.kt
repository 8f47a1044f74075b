package com.garnelix.lids.android.auth

import android.util.Log
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.utils.AuthConstants.Companion.ACCESS_TOKEN_REFRESH_OFFSET_MILLIS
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
    override fun start(authResult: AuthResult) {
        disposable?.dispose()
        // we refresh 2 minutes before the access token is expired (half way for shorter tokens).
        disposable = Observable.interval(getDelay(authResult), maxOf(authResult.tokenExpireDuration - getRefreshOffset(authResult), 1000L), TimeUnit.MILLISECONDS)
            .flatMap({
                // Throwing here ends the stream, and the empty error handler drops the error, so
                // no further refreshes occur.
                if(!LIDSAuthManager.isInitialized()) throw Throwable("LIDS not initialized")
                val context = LIDSAuthManager.getRequestContext()
                val token = context.authContainer!!.authClient!!.getCurrentAuthResult()
                // Skip the store call while the current token is valid and more than two minutes
                // from expiry.
                if(token!=null&& !token.isTokenExpired()&& getDelay(token)>0)
                    return@flatMap Single.just(authResult).toObservable()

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
     * Negative once the token is inside its last two minutes (its second half, for a token valid
     * for four minutes or less).
     */
    private fun getDelay(result: AuthResult): Long {
        return result.tokenExpireDate.remainingTokenDuration() - getRefreshOffset(result)
    }

    /**
     * 2 minutes, or half of the token's lifetime when that is shorter, so that the refresh period
     * stays positive.
     */
    private fun getRefreshOffset(result: AuthResult): Long {
        return minOf(ACCESS_TOKEN_REFRESH_OFFSET_MILLIS.toLong(), result.tokenExpireDuration / 2)
    }

    override fun stop() {
        Log.i(TAG, "stop token refresher")
        disposable?.dispose()
    }
}
