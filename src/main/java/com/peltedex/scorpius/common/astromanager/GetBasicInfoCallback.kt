/*
 * Handles the device info response. When an asset update is flagged, it stores the asset version
 * under the headset matching the device colour code, then gives the asset's images to the listener
 * with code 504. Every other outcome reports code 503: success with null, or failure with the
 * throwable.
 */
package com.peltedex.scorpius.common.astromanager

import com.peltedex.scorpius.common.listener.NetworkListener
import com.peltedex.scorpius.common.retrofit.model.request.DeviceBaseResponse
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class GetBasicInfoCallback(
    private val preferenceProvider: PreferenceProvider,
    private val listener: NetworkListener
) : Callback<DeviceBaseResponse> {
    override fun onResponse(
        call: Call<DeviceBaseResponse>,
        response: Response<DeviceBaseResponse>
    ) {
        // An HTTP error response has a null body, so it also ends in onNetworkSuccess(null, 503).
        val assetBase = response.body()
        Timber.i("asset response")
        val asset = assetBase?.device?.asset
        // A missing device, asset, asset model or image list falls through to one of the
        // onNetworkSuccess(null, 503) calls.
        if (asset?.isUpdateAvailable == true) {
            asset.asset?.let { assetModel ->
                assetBase?.device?.colorCode?.let {
                    // toInt() throws NumberFormatException for a non-numeric colour code. Values
                    // other than 0 or 1 store no version, but the images are still delivered.
                    val color = it.toInt()
                    val version = assetModel.version
                    // 0 = white headset, 1 = blue headset
                    when (color) {
                        0 -> preferenceProvider.setCurrentAssetsVersionForWhiteHeadset(
                            version
                        )
                        1 -> {
                            preferenceProvider.setCurrentAssetsVersionForBlueHeadset(
                                version
                            )
                        }
                    }
                }
                assetModel.images?.let {
                    Timber.d("Assets file Setting ready to save")
                    Timber.i("Downloading images")
                    listener.onNetworkSuccess(
                        it,
                        504
                    )
                } ?: listener.onNetworkSuccess(null, 503)
            } ?: listener.onNetworkSuccess(null, 503)
        } else listener.onNetworkSuccess(null, 503)
    }

    override fun onFailure(
        call: Call<DeviceBaseResponse>,
        t: Throwable
    ) {
        listener.onNetworkFailure(t, 503)
        Timber.d("Assets request failed......" + t.message)
    }
}
