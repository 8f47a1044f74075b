/*
 * Sends a headset profile's mixer selection or checksum to the server and mirrors the same value
 * into the local AstroScorpiusDatabase. Each server method first obtains an access token through
 * Utility.fetchToken, then enqueues the authenticated AstroApi call. On every outcome, including a
 * token failure, it writes the requested value to the local headset profile row before notifying
 * the caller. The database writes run on AsyncTask background threads through companion functions
 * that use a shared database reference set by the constructor, so an instance must exist before
 * those functions are called. Non-2xx or empty responses reach the callback as
 * onNetworkFailure(null).
 */
package com.peltedex.scorpius.data.repositories

import android.content.Context
import android.os.AsyncTask
import com.peltedex.scorpius.common.retrofit.AstroApi
import com.peltedex.scorpius.common.retrofit.RetrofitClient
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileMixerRequestModel
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileObjectResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.garnelix.lids.android.auth.model.AuthResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HeadsetUpdatedMixerRepository(context: Context?) : LogiDeviceRepository(context) {
    var astroApi: AstroApi = RetrofitClient.retrofitClientInstance.astroApi

    companion object{
        /**
         * Shared by all instances and assigned in init; calling either companion function before
         * any repository has been constructed throws UninitializedPropertyAccessException.
         */
        lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        fun updateMixValueOnActiveHeadsetProfile(
            activeMixIndex: Int,
            profileId: Int
        ){
            // The DAO write runs in doInBackground, off the calling thread. execute returns at
            // once, so the write may not be finished when the caller goes on to notify its
            // callback.
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    val headsetProfileDao = database.headsetProfileDao()!!

                    headsetProfileDao.updateMixValueOnActiveHeadsetProfile(activeMixIndex,profileId)

                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetProfileCheckSum(
            checksum: Long,
            profileId: Int
        ){
            // Same background pattern as the mix update, storing checksum in the row for
            // profileId.
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    val headsetProfileDao = database.headsetProfileDao()!!

                    headsetProfileDao.updateHeadSetProfileCheckSum(checksum,profileId)

                    return null
                }
            }.execute()

        }
    }


    init {
        // A null context throws here, since getInstance is given context!!.
        database = AstroScorpiusDatabase.getInstance(context!!)
    }

    fun updateHeadsetProfileMixerDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileMixerRequestModel: HeadsetProfileMixerRequestModel
    ){
        // Each request notifies the callback it was started with.
        val networkResponseCallback = responseCallback

        Utility.fetchToken(object : NetworkResponseCallback {
            // The token result is cast to AuthResult; any other type throws ClassCastException
            // inside this callback.
            override fun <T> onNetworkSuccess(headSetProfileData: T) {
                (headSetProfileData as AuthResult).apply {
                    // For example, an accessToken of abc123 gives the header value "Bearer
                    // abc123".
                    val authToken = "Bearer ${headSetProfileData.accessToken}"
                    val cal = astroApi.updateHeadsetProfileMixerInfo(authToken,headsetProfileMixerRequestModel)
                    cal.enqueue(object : Callback<HeadsetProfileObjectResponse> {

                        override fun onResponse(
                            call: Call<HeadsetProfileObjectResponse>,
                            response: Response<HeadsetProfileObjectResponse>
                        ) {
                            // The local mix value is written whatever the server answered, so the
                            // stored profile holds the requested mix even when the upload fails.
                            updateMixValueOnActiveHeadsetProfile(headsetProfileMixerRequestModel.activeMixIndex,headsetProfileMixerRequestModel.profileId)
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    networkResponseCallback!!.onNetworkSuccess(response.body())
                                } else {
                                    // Unlike HeadsetFWRepository, an empty 2xx body and a non-2xx
                                    // status both fail with a null throwable, so the callback
                                    // cannot read the HTTP status.
                                    networkResponseCallback!!.onNetworkFailure(null)
                                }
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        }

                        override fun onFailure(
                            call: Call<HeadsetProfileObjectResponse>,
                            t: Throwable
                        ) {
                            updateMixValueOnActiveHeadsetProfile(headsetProfileMixerRequestModel.activeMixIndex,headsetProfileMixerRequestModel.profileId)
                            networkResponseCallback!!.onNetworkFailure(t)
                        }
                    })
                }
            }

            // If no token can be obtained, the request is never sent, yet the local mix value is
            // still updated and the token error is passed on.
            override fun onNetworkFailure(throwable: Throwable?) {
                updateMixValueOnActiveHeadsetProfile(headsetProfileMixerRequestModel.activeMixIndex,headsetProfileMixerRequestModel.profileId)
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    fun updateHeadsetProfileChecksumDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileChecksumRequestModel: HeadsetProfileChecksumRequestModel
    ){
        val networkResponseCallback = responseCallback

        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(headSetProfileData: T) {
                (headSetProfileData as AuthResult).apply {
                    val authToken = "Bearer ${headSetProfileData.accessToken}"
                    // Same token and header flow as the mixer upload, sending the checksum model
                    // instead.
                    val call = astroApi.updateHeadsetProfileChecksumInfo(authToken,headsetProfileChecksumRequestModel)
                    call.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                        override fun onResponse(call: Call<HeadsetProfileObjectResponse>, response: Response<HeadsetProfileObjectResponse>) {
                            // As with the mix index, the checksum is stored locally on success,
                            // HTTP error and transport failure alike.
                            updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.checksum, headsetProfileChecksumRequestModel.profileId)
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    networkResponseCallback!!.onNetworkSuccess(response.body())
                                } else {
                                    networkResponseCallback!!.onNetworkFailure(null)
                                }
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        }

                        override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                            updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.checksum, headsetProfileChecksumRequestModel.profileId)
                            networkResponseCallback!!.onNetworkFailure(t)
                        }
                    })
                }
            }

            // A token failure still records the checksum locally before reporting the error.
            override fun onNetworkFailure(throwable: Throwable?) {
                updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.checksum, headsetProfileChecksumRequestModel.profileId)
                networkResponseCallback!!.onNetworkFailure(throwable)
            }

        })

    }


}
