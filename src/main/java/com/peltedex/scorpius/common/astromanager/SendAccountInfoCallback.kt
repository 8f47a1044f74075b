/*
 * Once the HTTP call succeeds with a body, logs the body's message and forwards the body to the
 * listener with code 508. HTTP errors and transport failures are only logged.
 */
package com.peltedex.scorpius.common.astromanager

import com.peltedex.scorpius.common.listener.NetworkListener
import com.peltedex.scorpius.common.retrofit.model.response.AccountInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SendAccountInfoCallback(private val listener: NetworkListener) :
    Callback<AccountInfoResponse> {
    override fun onResponse(
        call: Call<AccountInfoResponse>,
        response: Response<AccountInfoResponse>
    ) {
        if (response.isSuccessful) {
            // A 2xx response with no body notifies no one, so callers cannot count on hearing
            // back.
            response.body()?.let {
                Timber.i("send account info ${it.message}")
                listener.onNetworkSuccess(
                    it,
                    508
                )
            }
        } else Timber.i("send account info failed ${response.message()}")
    }

    override fun onFailure(
        call: Call<AccountInfoResponse>,
        t: Throwable
    ) {
        Timber.i("send account info error ${t.message}")
    }
}
