/*
 * Decodes an advance-volume info reply into one AdvanceVolumeInfo per device. A leading unsigned
 * count byte sets how many seven-byte device records follow. Each record is read field by field
 * from a single CPPDataUnpacker in wire order, so the read order here must match the device layout
 * exactly.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.volume.AdvanceVolumeInfo
import timber.log.Timber
import java.nio.ByteBuffer

class HeadsetGetAdvanceVolumeInfoResponseParcel {

    companion object {
        fun parseHeadsetGetAdvanceVolumeInfo(bytes: ByteArray): List<AdvanceVolumeInfo> {
            val arrData = bytes.contentToString()
            Timber.d("Data in GetAdvanceVolumeInfo  $arrData")
            val data = CPPDataUnpacker( Preconditions.checkNotNull(bytes))

            val numberOfDevice = data.unsignedByte.toInt()

            val volumeInfo : MutableList<AdvanceVolumeInfo> = mutableListOf()

            // Each pass consumes seven bytes: id, step count, two-byte minimum, two-byte maximum
            // and mute. A count of 2 therefore needs 15 bytes in all, and a count of 0 returns an
            // empty list.
            for (i in 0 until numberOfDevice) {
                val deviceId: Int = data.unsignedByte.toInt()
                val numberOfSteps: Int = data.unsignedByte.toInt()
                // Two-byte big-endian values, zero-padded to a 4-byte int
                val minVolume: Int = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int
                // Arguments of byteArrayOf are evaluated left to right, so the first byte read is
                // the high byte: 0x01 then 0x2C gives 300.
                val maxVolume: Int = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int
                val mute: Int = data.unsignedByte.toInt()

                Timber.d("Data in GetAdvanceVolumeInfo"
                        + " count $numberOfDevice "
                        + " type $deviceId"
                        + " steps $numberOfSteps "
                        + " min voume $minVolume "
                        + " max volume $maxVolume"
                        + " mute $mute")

                // The loop index i, not the device id, is stored as the first field, so entries
                // keep their wire position.
                volumeInfo.add(AdvanceVolumeInfo(i,deviceId,numberOfSteps, minVolume, maxVolume,mute))
            }
            return volumeInfo
        }
    }
}
