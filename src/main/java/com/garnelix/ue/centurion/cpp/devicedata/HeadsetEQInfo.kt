/*
 * Decodes a headset EQ payload: an unsigned byte selects the headset EQ setting, and the next five
 * signed bytes, in read order, become the headset EQ profile.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.eq.HeadsetEQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQSetting

class HeadsetEQInfo(val eqMode: HeadsetEQSetting, val profile: HeadsetEQProfile) {

    companion object {
        fun buildFromPaydata(paydata: ByteArray): HeadsetEQInfo {
            val dataUnpacker = CPPDataUnpacker(Preconditions.checkNotNull(paydata))
            // Reading the mode unsigned keeps codes above 127 positive, so 0x80 is looked up as
            // 128.
            val mode = HeadsetEQSetting.getByCode(dataUnpacker.uByte)
            val profile = HeadsetEQProfile(
                dataUnpacker.byte,
                dataUnpacker.byte,
                dataUnpacker.byte,
                dataUnpacker.byte,
                dataUnpacker.byte
            )

            return HeadsetEQInfo(mode, profile)
        }
    }
}
