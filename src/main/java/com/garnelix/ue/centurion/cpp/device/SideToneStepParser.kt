/*
 * Reads a sidetone level settings reply as unsigned bytes and builds
 * HeadsetGetSidetoneLevelSettings from three of them.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetGetSidetoneLevelSettings
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

object SideToneStepParser : (ByteArray) -> HeadsetGetSidetoneLevelSettings {
    /**
     * Only the first three bytes are read. Any further bytes in the payload are ignored.
     */
    override fun invoke(payload: ByteArray): HeadsetGetSidetoneLevelSettings {
        with(CPPDataUnpacker(payload)) {
            // Three consecutive unsigned bytes, passed in payload order
            return HeadsetGetSidetoneLevelSettings(
                getUnsignedByte().toInt(),
                getUnsignedByte().toInt(),
                getUnsignedByte().toInt(),
            )
        }
    }
}
