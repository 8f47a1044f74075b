/*
 * Turns an authentication result into a NetworkListener call: success casts the response to
 * AuthResult and forwards its access token with a "Bearer " prefix, failure forwards the error,
 * and both paths use code 506.
 */
package com.peltedex.scorpius.common.astromanager

import com.peltedex.scorpius.common.listener.NetworkListener
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.garnelix.lids.android.auth.model.AuthError
import com.garnelix.lids.android.auth.model.AuthResult
import timber.log.Timber

class FetchTokenAsynchronousCallback(private val listener: NetworkListener) : NetworkResponseCallback {


    /**
     * The cast is unchecked, so any response that is not an AuthResult throws ClassCastException
     * here.
     */
    override fun <T> onNetworkSuccess(response: T) {
        val authResult = response as AuthResult
        val accessToken = authResult.accessToken
        Timber.i("access token received")
        listener.onNetworkSuccess(
            "Bearer $accessToken",
            506
        )
    }

    override fun onNetworkFailure(throwable: Throwable?) {
        when (throwable) {
            is AuthError -> {
                throwable.errorCode
            }
            else -> {
                throwable?.cause?.message
            }
        }
        Timber.i("failed to get token, show Login/Setup screen")
        // A null throwable is replaced by an empty Throwable, so the listener never receives null.
        listener.onNetworkFailure(throwable ?: Throwable(), 506)
    }
}
