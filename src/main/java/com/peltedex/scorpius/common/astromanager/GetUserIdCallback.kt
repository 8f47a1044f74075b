/*
 * Forwards a successful user id response body, which may be null, to the listener with code 507.
 * HTTP errors and transport failures are only logged, and the listener is not called.
 */
package com.peltedex.scorpius.common.astromanager

import com.peltedex.scorpius.common.listener.NetworkListener
import com.peltedex.scorpius.common.retrofit.model.response.UserIdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class GetUserIdCallback(private val listener: NetworkListener) : Callback<UserIdResponse> {
    override fun onResponse(
        call: Call<UserIdResponse>,
        response: Response<UserIdResponse>
    ) {
        // isSuccessful is true only for HTTP 2xx codes.
        if (response.isSuccessful) {
            listener.onNetworkSuccess(
                response.body(),
                507
            )

        } else Timber.i("get user id failed ${response.message()}")
    }

    override fun onFailure(
        call: Call<UserIdResponse>,
        t: Throwable
    ) {
        Timber.i("get user id error ${t.message}")
    }
}
