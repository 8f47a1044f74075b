/*
 * Passes the headset profile list from a successful response to the listener with code 509, and
 * passes any transport failure with code 0.
 */
package com.peltedex.scorpius.common.astromanager

import com.peltedex.scorpius.common.listener.NetworkListener
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileArrayResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncHeadsetProfileCallback(private val listener: NetworkListener) :
    Callback<HeadsetProfileArrayResponse> {
    override fun onResponse(
        call: Call<HeadsetProfileArrayResponse>,
        response: Response<HeadsetProfileArrayResponse>
    ) {
        // The body is checked before success, so HTTP error responses and 2xx responses without a
        // body produce no callback.
        response.body()?.let {
            if (response.isSuccessful) {
                listener.onNetworkSuccess(it.headsetProfileList, 509)
            }
        }
    }

    override fun onFailure(
        call: Call<HeadsetProfileArrayResponse>,
        t: Throwable
    ) {
        listener.onNetworkFailure(t, 0)
    }
}
