/*
 * Decodes an advance-volume reply into a list of per-device volume values. A leading unsigned
 * count byte is followed by one unsigned byte per device, and each byte is wrapped in
 * AdvanceGetVolume in wire order.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.volume.AdvanceGetVolume
import timber.log.Timber

class HeadsetGetAdvanceVolumeResponseParcel {

    companion object {
        fun parseHeadsetGetAdvanceVolume(bytes: ByteArray): List<AdvanceGetVolume> {
            val arrData = bytes.contentToString()
            Timber.d("Data in GetAdvanceVolume  $arrData")
            val data = CPPDataUnpacker( Preconditions.checkNotNull(bytes))

            val numberOfDevice = data.unsignedByte.toInt()

            val volume : MutableList<AdvanceGetVolume> = mutableListOf()

            // Each byte reads as 0 to 255. A count of 3 consumes four bytes in all, and a count of
            // 0 returns an empty list.
            for (i in 0 until numberOfDevice) {
                val volumePercentage : Int = data.unsignedByte.toInt()

                volume.add(AdvanceGetVolume(volumePercentage))
            }
            return volume
        }
    }
}
