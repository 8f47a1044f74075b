/*
 * Decodes volume, mute status and level from up to three unsigned bytes, optionally starting at an
 * offset.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class VolumeStatus(val volume: Int, val muteStatus: Int, val level: Int) {

    companion object {

        fun buildFromPaydata(paydata: ByteArray): VolumeStatus {
            return buildFromPaydata(paydata, 0)
        }

        fun buildFromPaydata(data: ByteArray, offset: Int): VolumeStatus {
            val cppHelper = CPPDataUnpacker(Preconditions.checkNotNull(data), offset)
            var volume = cppHelper.unsignedByte.toInt()
            // The size checks use the whole array length, so a one-byte array such as [0x20] gives
            // volume 32, with mute status and level 0.
            val muteStatus = if (data.size > 1) cppHelper.unsignedByte.toInt() else 0
            val level = if (data.size > 2) cppHelper.unsignedByte.toInt() else 0
            return VolumeStatus(volume, muteStatus, level)
        }

    }
}
