/*
 * Parses an OTA prerequisites reply of eight single bytes into OTAPrerequistics. The fourth and
 * eighth bytes hold flags, and the bits tested in them make up the result.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.ota.OTAPrerequistics
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt
import timber.log.Timber

class HeadsetOTAPreRequisticsResponseParcel : IResponseParcel<OTAPrerequistics> {
    override fun parcel(bytes: ByteArray): OTAPrerequistics {
        return parseOTARequisticsInfoPayload(bytes)
    }

    companion object {
        fun parseOTARequisticsInfoPayload(bytes: ByteArray): OTAPrerequistics {
            val arrData = bytes.contentToString()
            Timber.d("OTA PREREQUISTICS $arrData")
            val data = CPPDataUnpacker(bytes)

            val protocolVersion : Int = data.unsignedByte.toInt()
            val chunkSize : Int = data.unsignedByte.toInt()
            val reserved : Int = data.unsignedByte.toInt()

            // Converting through UByte keeps the flags in 0 to 255, so a byte of -128 becomes 128
            // before the bit tests.
            val memoryFlags : Int = data.byte.toUByte().toInt()
            // checkBit is given positions 0, 2 and 1 for detach mode, USB logging and logging
            // status.
            val detachMode = memoryFlags.checkBit(0).toInt()
            val usbLogging = memoryFlags.checkBit(2).toInt()
            val loggingStatus = memoryFlags.checkBit(1).toInt()

            val loaderVersion : Int = data.unsignedByte.toInt()
            val chunkPurgeDelay : Int = data.unsignedByte.toInt()
            val rebootDelay : Int = data.unsignedByte.toInt()

            // The second flag byte is tested with the same positions as the first.
            val memoryFlags2 : Int = data.byte.toUByte().toInt()
            val detachMode2 = memoryFlags2.checkBit(0).toInt()
            val usbLogging2 = memoryFlags2.checkBit(2).toInt()
            val loggingStatus2 = memoryFlags2.checkBit(1).toInt()

            // For each flag byte in turn, the constructor takes USB logging first, then logging
            // status, then detach mode, which is not the order the bits are tested.
            return OTAPrerequistics(usbLogging,
                    loggingStatus,
                    detachMode,
                    usbLogging2,
                    loggingStatus2,
                    detachMode2)
        }
    }
}
