/*
 * Fetches firmware update details for a headset and downloads files through the shared Retrofit
 * AstroApi, reporting each result asynchronously to a callback the caller supplies. Each request
 * method enqueues a call and keeps it in a field so that a cancel method can stop it later. The
 * response becomes onNetworkSuccess with the body, or onNetworkFailure with an HttpException or
 * the transport error. downloadFile and the first OTA overload report through the shared
 * networkResponseCallback field, while the second overload uses its own parameter and also hands
 * back the device id; cancelled calls report nothing.
 */
package com.peltedex.scorpius.data.repositories

import com.peltedex.scorpius.common.retrofit.AstroApi
import com.peltedex.scorpius.common.retrofit.RetrofitClient
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.retrofit.network.OTANetworkResponseCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class HeadsetFWRepository {
    private val astroApi: AstroApi = RetrofitClient.retrofitClientInstance.astroApi
    /**
     * Read when a response arrives, not when the request starts. So if downloadFile or the first
     * OTA overload starts another request before an earlier one finishes, the earlier result goes
     * to the newer callback. It must be non-null by then, since the handlers dereference it with
     * !!.
     */
    private var networkResponseCallback: NetworkResponseCallback? = null
    /**
     * Both OTA overloads store their call here, so cancelOtaUpdateRequest stops only the most
     * recently started lookup.
     */
    private var otaUpdateResponseCall: Call<OTAUpdateResponse>? = null
    private var downloadResponseCall: Call<ResponseBody>? = null

    fun downloadFile(responseCallback: NetworkResponseCallback?, url: String?) {
        networkResponseCallback = responseCallback
        // url is passed as-is to AstroApi.downloadFile, and the new call replaces any earlier one
        // held for cancelDownloadFileRequest.
        downloadResponseCall = astroApi.downloadFile(url)
        downloadResponseCall!!.enqueue(object :  Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Timber.d("Device details " + response.message())
                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.d("Device details " + body)
                    // A 2xx with no body and any non-2xx response both report failure with an
                    // HttpException.
                    body?.apply {
                        networkResponseCallback!!.onNetworkSuccess(this)
                    } ?: run {
                        networkResponseCallback!!.onNetworkFailure(HttpException(response))
                    }
                } else {
                    networkResponseCallback!!.onNetworkFailure(HttpException(response))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                // Cancelling through cancelDownloadFileRequest ends in onFailure with a cancelled
                // call; skipping it keeps cancellation silent for the caller.
                if (!call.isCanceled) {
                    networkResponseCallback!!.onNetworkFailure(throwable)
                }
            }

        })
    }
    fun getDeviceOTAUpdateDetails(
        responseCallback: NetworkResponseCallback?,
        deviceId: String?,
        deviceModel: String?,
        hwRevision: String?,
        fwVersion: String?,
        colorCode: String?,
        appName: String?,
        appVersion: String?,
        clientOs: String?,
        clientOsVersion: String?,
        clientLanguage: String?
    ) {
        networkResponseCallback = responseCallback
        otaUpdateResponseCall = astroApi.fetchDeviceOTAUpdate(deviceId,deviceModel,hwRevision,fwVersion,colorCode,appName,appVersion,clientOs,clientOsVersion,clientLanguage)
        otaUpdateResponseCall!!.enqueue(object : Callback<OTAUpdateResponse> {
            override fun onResponse(
                call: Call<OTAUpdateResponse>,
                response: Response<OTAUpdateResponse>
            ) {
                Timber.d("response.isSuccessful")
                // Non-2xx responses and empty bodies report failure with an HttpException, as in
                // downloadFile.
                if (response.isSuccessful) {

                    response.body()?.apply {
                        networkResponseCallback!!.onNetworkSuccess(this)
                    } ?: run {
                        networkResponseCallback!!.onNetworkFailure(HttpException(response))
                    }
                } else {
                    networkResponseCallback!!.onNetworkFailure(HttpException(response))
                }
            }

            override fun onFailure(call: Call<OTAUpdateResponse>, throwable: Throwable) {
                Timber.d("response.isSuccessful $throwable")
                if (!call.isCanceled) {
                    networkResponseCallback!!.onNetworkFailure(throwable)
                }
            }

        })
    }

    /**
     * Unlike the overload above, this one captures responseCallback directly and leaves
     * networkResponseCallback untouched, so other requests in flight do not redirect its result;
     * success also passes the requested deviceId alongside the body.
     */
    fun getDeviceOTAUpdateDetails(
        responseCallback: OTANetworkResponseCallback?,
        deviceId: String?,
        deviceModel: String?,
        hwRevision: String?,
        fwVersion: String?,
        colorCode: String?,
        appName: String?,
        appVersion: String?,
        clientOs: String?,
        clientOsVersion: String?,
        clientLanguage: String?
    ) {
        otaUpdateResponseCall = astroApi.fetchDeviceOTAUpdate(deviceId,deviceModel,hwRevision,fwVersion,colorCode,appName,appVersion,clientOs,clientOsVersion,clientLanguage)
        otaUpdateResponseCall!!.enqueue(object : Callback<OTAUpdateResponse> {
            override fun onResponse(
                call: Call<OTAUpdateResponse>,
                response: Response<OTAUpdateResponse>
            ) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        responseCallback!!.onNetworkSuccess(this, deviceId)
                    } ?: run {
                        responseCallback!!.onNetworkFailure(HttpException(response))
                    }
                } else {
                    responseCallback!!.onNetworkFailure(HttpException(response))
                }
            }

            override fun onFailure(call: Call<OTAUpdateResponse>, throwable: Throwable) {
                if (!call.isCanceled) {
                    responseCallback!!.onNetworkFailure(throwable)
                }
            }

        })
    }

    /**
     * Has no effect if no OTA lookup has been started; a cancelled call reports nothing to its
     * callback.
     */
    fun cancelOtaUpdateRequest() {
        otaUpdateResponseCall?.cancel()
    }

    fun cancelDownloadFileRequest() {
        downloadResponseCall?.cancel()
    }
}
