/*
 * Asks the server, through a HeadsetFWRepository owned by this view model, for over-the-air update
 * details for a given headset and client, and lets the caller cancel that request. Results reach
 * the caller only through the NetworkResponseCallback passed in; nothing is stored here.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.common.retrofit.network.NetworkHelper
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.data.repositories.HeadsetFWRepository

class HeadsetFWUpdateAvailableViewModel(application: Application) : AndroidViewModel(application) {
    private val headsetFWRepository: HeadsetFWRepository = HeadsetFWRepository()
    /**
     * Computed once from the Application at construction, so it reflects connectivity at that
     * moment rather than live state.
     */
    var isNetworkAvailable: Boolean = NetworkHelper.isOnline(application)

    fun getDeviceOTAUpdateDetails(responseCallback: NetworkResponseCallback?,
                                  deviceId: String?,
                                  deviceModel: String?,
                                  hwRevision: String?,
                                  fwVersion:String?,
                                  colorCode: String?,
                                  appName: String?,
                                  appVersion: String?,
                                  clientOs: String?,
                                  clientOsVersion: String?,
                                  clientLanguage:
                                  String?){

    // All eleven arguments are forwarded unchanged and in the same order; nothing is null-checked
    // here, so null values reach the repository as they are.
    headsetFWRepository.getDeviceOTAUpdateDetails(responseCallback,
                                                        deviceId,
                                                        deviceModel,
                                                        hwRevision,
                                                        fwVersion,
                                                        colorCode,
                                                        appName,
                                                        appVersion,
                                                        clientOs,
                                                        clientOsVersion,
                                                        clientLanguage)
    }

    /**
     * Uses the same repository instance that getDeviceOTAUpdateDetails sent its request through.
     */
    fun cancelOtaUpdateRequest() {
        headsetFWRepository.cancelOtaUpdateRequest()
    }



}
