/*
 * Decodes an EQ payload: one byte selects the EQ setting, and the next five bytes, in read order,
 * form the EQ profile.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.EQSetting

class EQInfo(val mode: EQSetting, val profile: EQProfile) {

    companion object {
        fun buildFromPaydata(paydata: ByteArray): EQInfo {
            val dataUnpacker = CPPDataUnpacker(Preconditions.checkNotNull(paydata))
            // The mode byte is read signed here, while the headset variant reads its mode byte
            // unsigned.
            var mode = EQSetting.getByCode(dataUnpacker.byte)
            var profile = EQProfile(
                dataUnpacker.byte,
                dataUnpacker.byte,
                dataUnpacker.byte,
                dataUnpacker.byte,
                dataUnpacker.byte
            )

            return EQInfo(mode, profile)
        }
    }
}
