/*
 * Loads the stored headsets of the current model into a list of discovery items, and removes the
 * current headset's stored records. initKnownDevices collects the repository flow, remembers the
 * MAC address of the entry whose name equals the current model, and appends every entry to
 * deviceList. The delete methods compare that remembered address with a list of previously paired
 * devices, so initKnownDevices must have run before a match can happen. A deletion clears the
 * address from both repositories and sets isDeviceDeleted to true for observers.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository
import com.garnelix.ue.centurion.utils.CPPGenericDiscoveryInfo
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class HeadsetRemoveDeviceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Nothing in this class clears this list, so each flow emission appends every entry again.
     */
    var deviceList: MutableList<DiscoveryInfoItem>? = mutableListOf()
    var currentHeadsetMacAddress:String? = ""

    private val logiDeviceRepository: LogiDeviceRepository = LogiDeviceRepository(application)
    private val checksumMacAddressMappingRepository: ChecksumMacAddressMappingRepository =
        ChecksumMacAddressMappingRepository(application)
    private val _isDeviceDeleted = MutableStateFlow(false)
    var isDeviceDeleted: StateFlow<Boolean> = _isDeviceDeleted.asStateFlow()

    /**
     * collect suspends until the flow completes, so code after this call in the same coroutine
     * waits for that.
     */
    suspend fun initKnownDevices(preferenceProvider: PreferenceProvider) {

        logiDeviceRepository.getAllDeviceData(preferenceProvider.currentHeadsetDeviceModel)
            .collect { it ->

                if (it != null) {
                    for (i in it.indices) {
                        Timber.e(
                            "Mac Address One" + preferenceProvider.currentHeadsetDeviceModel + " " + it.get(
                                i
                            )?.macAddress
                        )
                        // The loop does not break on a match, so if several entries share the
                        // model name, the last one's address is kept.
                        if (it.get(i)?.name == preferenceProvider.currentHeadsetDeviceModel) {
                            currentHeadsetMacAddress = it.get(i)?.macAddress!!
                        }
                    }
                    // Runs once per non-null emission, converting every entry, not only the
                    // matching one.
                    getDiscoveryInfoItemListByHeadsetDBList(it)
                }
            }
    }

     fun getDiscoveryInfoItemListByHeadsetDBList(headsetList: List<LogiDevice>) {
        headsetList.forEach {
            val discoveryInfo = Utility.getCPPSPPDiscoveryInfoItemByHeadsetDBList(it)
            deviceList!!.add(discoveryInfo)
        }

    }

    /**
     * Deletes only when some address equals the current one ignoring case, e.g. "aa:bb" matches
     * "AA:BB"; a null list, an empty list or no match deletes nothing.
     */
    fun deleteHeadsetData(previousPairedDeviceList :List<GenericDiscoveryInfo>?) {
        previousPairedDeviceList?.apply {
            if (!previousPairedDeviceList.isNullOrEmpty()) {
                for ( discovery in previousPairedDeviceList) {
                    if (discovery.address.equals(currentHeadsetMacAddress, true)) {
                        deleteHeadsetDataFromDB(currentHeadsetMacAddress)
                        // Stops after the first match so the records are deleted once.
                        break
                    }
                }
            }
        }
    }

    /**
     * A null address skips both deletions and leaves the flag unchanged.
     */
    fun deleteHeadsetDataFromDB(macAddress: String?) {
        Timber.d("Mac Address " + macAddress)
        macAddress?.let {
            logiDeviceRepository.deleteDeviceData(macAddress)
            checksumMacAddressMappingRepository.deleteDeviceData(macAddress)

            // The flag is only ever set to true here; a StateFlow emits only on change, so later
            // deletions do not notify observers again.
            _isDeviceDeleted.value=true
        }
    }

     /**
      * A null or empty list deletes nothing.
      */
     fun deleteBLEHeadsetData(previousPairedDeviceList :List<CPPGenericDiscoveryInfo>?) {
         previousPairedDeviceList?.apply {
             if (!previousPairedDeviceList.isNullOrEmpty()) {
                 for ( discovery in previousPairedDeviceList) {
                     if (discovery.address.equals(currentHeadsetMacAddress, true)) {
                         deleteHeadsetDataFromDB(currentHeadsetMacAddress)
                         // Returning here keeps the deletion after the loop from running a second
                         // time.
                         return
                     }
                 }
                 // A non-empty list removes the current headset's data even without a match
                 deleteHeadsetDataFromDB(currentHeadsetMacAddress)
             }
         }


    }
}
