/*
 * Starts or cancels a firmware file download through its own HeadsetFWRepository, and records
 * whether the device was online when the view model was created.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.common.retrofit.network.NetworkHelper
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.data.repositories.HeadsetFWRepository

class HeadsetFWDownloadViewModel(application: Application) : AndroidViewModel(application) {

    private val headsetFWRepository: HeadsetFWRepository
    /**
     * Set once in init and not refreshed afterwards; as a public var, callers may overwrite it.
     */
    var isNetworkAvailable: Boolean

    fun downloadFile(responseCallback: NetworkResponseCallback?, url: String?) {
        headsetFWRepository.downloadFile(responseCallback, url)
    }

    /**
     * Cancels through the same repository instance that downloadFile used.
     */
    fun cancelDownloadFileRequest() {
        headsetFWRepository.cancelDownloadFileRequest()
    }

    init {
        isNetworkAvailable = NetworkHelper.isOnline(application)
        headsetFWRepository = HeadsetFWRepository()
    }
}
