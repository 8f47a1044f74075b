/*
 * Decodes a single MixAmpEqualizer from a payload, not a list.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.eq.MixAmpEqualizer

class EqualizerListResponseParcel : IResponseParcel<MixAmpEqualizer> {
        companion object {
            fun buildFromPayData(payData: ByteArray): MixAmpEqualizer {

                val data =  CPPDataUnpacker(
                    Preconditions.checkNotNull(payData)
                )
                // Fields are read in this order from the payload: a short id widened to Int, the
                // name string, then connectionType and profileId as ints.
                return MixAmpEqualizer(
                    equalizerId = data.short.toInt(),
                    equalizerName = data.string,
                    connectionType = data.int,
                    profileId = data.int
                )
            }
        }
        override fun parcel(bytes: ByteArray): MixAmpEqualizer {
            return buildFromPayData(bytes)
        }
    }
