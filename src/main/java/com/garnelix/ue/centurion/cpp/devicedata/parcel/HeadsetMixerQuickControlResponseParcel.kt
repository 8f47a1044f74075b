/*
 * Decodes mixer data in two shapes. parsePayload reads a counted list of MixAmpMixer records,
 * while buildFromPayData, the one used by parcel(), reads a single HeadsetMixers record.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.mixer.MixAmpMixer
import com.garnelix.ue.centurion.quickcontrol.HeadsetMixers

class HeadsetMixerQuickControlResponseParcel : IResponseParcel<HeadsetMixers> {
    override fun parcel(bytes: ByteArray): HeadsetMixers {
        return buildFromPayData(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<MixAmpMixer> {
            val data = CPPDataUnpacker(bytes)
            val count = data.unsignedByte.toInt()
            val list = ArrayList<MixAmpMixer>()
            for (i in 0 until count) {
                // Kotlin evaluates constructor arguments left to right, so the field order here is
                // the wire order: byte, string, byte, byte.
                list.add(MixAmpMixer(data.byte, data.string, data.byte, data.byte))
            }
            return list
        }

        fun buildFromPayData(payData: ByteArray): HeadsetMixers {
            val data= CPPDataUnpacker(Preconditions.checkNotNull(payData))
            // Wire order is byte, string, two booleans, then two bytes, matching the argument
            // order.
            return HeadsetMixers(data.byte, data.string, data.boolean, data.boolean, data.byte, data.byte)
        }
    }
}
