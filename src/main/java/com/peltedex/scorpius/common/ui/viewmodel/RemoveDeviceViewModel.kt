/*
 * Lets the remove-device screen wipe stored data through RemoveDeviceRepository, and watch the
 * stored headsets of one model as a Flow from LogiDeviceRepository.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.peltedex.scorpius.data.repositories.RemoveDeviceRepository

import kotlinx.coroutines.flow.Flow

class RemoveDeviceViewModel(application: Application) : AndroidViewModel(application) {
    private val removeDeviceRepository: RemoveDeviceRepository
    private val logiDeviceRepository: LogiDeviceRepository

    init {
        removeDeviceRepository = RemoveDeviceRepository(application )
        logiDeviceRepository = LogiDeviceRepository(application )
    }

    fun clearDatabase() {
        removeDeviceRepository.clearDatabase()
    }

    /**
     * Filtering by deviceModel is left to the repository; the Flow is returned unchanged for the
     * caller to collect.
     */
    fun getAllLiveHeadsetDeviceListFromDatabase(deviceModel: String): Flow<List<LogiDevice>> {
        return logiDeviceRepository.getAllDeviceData(deviceModel)
    }


    fun deleteHeadsetData(macAddress: String) {
    }
}
