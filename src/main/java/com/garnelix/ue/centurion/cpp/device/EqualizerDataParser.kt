/*
 * Wraps EqualizerListResponseParcel.buildFromPayData as a (ByteArray) -> MixAmpEqualizer function,
 * in the parser shape request DSLs take.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.EqualizerListResponseParcel
import com.garnelix.ue.centurion.eq.MixAmpEqualizer

/**
 * Parser for the Equalizer configs
 *
 */
internal object EqualizerDataParser : (ByteArray) -> MixAmpEqualizer {
    override fun invoke(it: ByteArray): MixAmpEqualizer {
        return EqualizerListResponseParcel.buildFromPayData(it)
    }

}
