/*
 * Passes each call straight to a LogiDeviceRepository built from the application context, so a
 * screen can store a device record, change its firmware version or name by MAC address, and look a
 * device up.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository

import kotlinx.coroutines.flow.Flow

class SetupCompleteActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val logiDeviceRepository = LogiDeviceRepository(application)

    fun insertDeviceData(logiDevice: LogiDevice) {
        logiDeviceRepository.insertDeviceData(logiDevice)
    }

    fun updateDeviceFirmwareVersion(macAddress: String, fwVersion: String) {
        logiDeviceRepository.updateDeviceFirmwareVersion(macAddress, fwVersion)
    }

    /**
     * Gives back the repository's Flow for that MAC address.
     */
    fun getDeviceById(headsetMacId : String): Flow<LogiDevice> {
        return logiDeviceRepository.getDeviceById(headsetMacId)
    }

    fun updateHeadsetName(headsetMacId: String, headsetName: String) {
        logiDeviceRepository.updateDeviceName(headsetMacId, headsetName)
    }
}
