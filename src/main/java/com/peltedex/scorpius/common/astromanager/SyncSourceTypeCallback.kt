/*
 * Only logs the result of posting headset mixer source types to the server. It holds no listener,
 * so callers learn nothing of success or failure.
 */
package com.peltedex.scorpius.common.astromanager

import com.peltedex.scorpius.common.retrofit.model.response.HeadsetMixerSourceTypeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SyncSourceTypeCallback : Callback<HeadsetMixerSourceTypeResponse> {
    override fun onResponse(
        call: Call<HeadsetMixerSourceTypeResponse>,
        response: Response<HeadsetMixerSourceTypeResponse>
    ) {
        if (response.isSuccessful) {
            Timber.i("Data post to server successfully")
        } else {
            Timber.i("Failed to post data to server in onResponse")
        }
    }

    /**
     * Only transport errors, such as no connection, reach onFailure. HTTP error codes arrive in
     * onResponse instead.
     */
    override fun onFailure(
        call: Call<HeadsetMixerSourceTypeResponse>,
        t: Throwable
    ) {
        Timber.i("Failed to post data to server")
    }
}
