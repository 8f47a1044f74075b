/*
 * Keeps the headset chosen for a factory reset, reads its serial number, sends the reset command
 * and removes the headset's stored records. initManagersAndGetData must set activeDevice first,
 * because fetchSerialNumber and resetDevice do nothing while it is null. The serial number arrives
 * through serialNumber and is then passed into resetDevice, which reports completion through
 * _isResetDone. Database removal uses currentHeadsetMacAddress, which the caller sets, and reports
 * through isDeviceDeleted.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.CPPGenericDiscoveryInfo
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class HeadsetResetDeviceViewModel(application: Application) : AndroidViewModel(application) {

    private val logiDeviceRepository: LogiDeviceRepository = LogiDeviceRepository(application)
    private val checksumMacAddressMappingRepository: ChecksumMacAddressMappingRepository =
        ChecksumMacAddressMappingRepository(application)
    var currentHeadsetMacAddress: String? = ""
    val _isResetDone = MutableLiveData<Boolean>(false)
    private val _isDeviceDeleted = MutableStateFlow(false)
    var isDeviceDeleted: StateFlow<Boolean> = _isDeviceDeleted.asStateFlow()
    val _serialNumber = MutableStateFlow<String>("")
    var serialNumber: StateFlow<String> = _serialNumber.asStateFlow()
    var activeDevice: ICPPDevice? = null

    /**
     * A null argument leaves any earlier device in place.
     */
    fun initManagersAndGetData(activeDeviceData: ICPPDevice?) {
        Timber.d("Init Called Home")
        activeDeviceData?.let {
            activeDevice = it
        }
    }

    /**
     * The value arrives asynchronously after subscription; on error it is only logged and
     * serialNumber keeps its previous value.
     */
    fun fetchSerialNumber() {
        activeDevice?.getSerialNumber()
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ serialNumber ->
                _serialNumber.value = serialNumber.toString()
            }, { error ->
                Timber.w(error, "failed to fetch serial number")
            })
    }

    /**
     * A null or empty serial number skips the reset and leaves _isResetDone false.
     */
    fun resetDevice(serialNumber: String?) {
        try {
            Timber.d("Reset Device Serial number" + serialNumber)
            if (serialNumber != null && serialNumber.isNotEmpty()) {

                Timber.d("Reset Device Serial number Not Null " + serialNumber + " ")
                activeDevice?.factoryReset(serialNumber)?.applyBackgroundTaskSchedulers()
                    ?.subscribe({
                        Timber.d("Success to do factory reset")
                        // Success and failure both set true, so the flag means the attempt
                        // finished, not that it succeeded.
                        _isResetDone.value = true

                    }, { error ->
                        _isResetDone.value = true
                        Timber.w(error, "Failed to do factory reset")
                    })
            }

        } catch (e: Exception) {
            e.toString()
            // Exceptions thrown while building the reset call land here and also mark the attempt
            // finished; errors emitted later go to the error callback instead.
            _isResetDone.value = true
        }
    }

    /**
     * A null address skips both deletions; the flag only ever becomes true.
     */
    fun deleteHeadsetDataFromDB(macAddress: String?) {

        macAddress?.let {
            logiDeviceRepository.deleteDeviceData(macAddress)
            checksumMacAddressMappingRepository.deleteDeviceData(macAddress)
            _isDeviceDeleted.value = true
        }
    }

    /**
     * Same matching as in the remove view model: a null or empty list deletes nothing, and a match
     * deletes once before returning.
     */
    fun deleteBLEHeadsetData(previousPairedDeviceList: List<CPPGenericDiscoveryInfo>?) {
        previousPairedDeviceList?.apply {
            if (!previousPairedDeviceList.isNullOrEmpty()) {
                for (discovery in previousPairedDeviceList) {
                    if (discovery.address.equals(currentHeadsetMacAddress, true)) {
                        deleteHeadsetDataFromDB(currentHeadsetMacAddress)
                        return
                    }
                }
                // A non-empty list removes the current headset's data even without a match
                deleteHeadsetDataFromDB(currentHeadsetMacAddress)
            }
        }


    }
}
