/*
 * Decodes microphone profile details, each a side-tone short followed by a noise-gate short.
 * parsePayload handles a count-prefixed list, which parcel returns, and buildFromPayData handles a
 * single record with no count.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails

class MicrophoneProfileDetailsResponseParcel : IResponseParcel<List<MicrophoneProfileDetails>> {
    override fun parcel(bytes: ByteArray): List<MicrophoneProfileDetails> {
        return parsePayload(bytes)
    }

    companion object {

        fun parsePayload(bytes: ByteArray): List<MicrophoneProfileDetails> {

            val unpacker = CPPDataUnpacker(bytes)
            val count = unpacker.unsignedByte.toInt()
            val list = mutableListOf<MicrophoneProfileDetails>()
            // A zero count yields an empty list.
            repeat(count) {
                // Kotlin evaluates named arguments in the order written, so swapping these two
                // lines would swap the fields read from the wire.
                val profileDetails = MicrophoneProfileDetails(
                    sideToneValue = unpacker.short.toInt(),
                    noiseGateValue = unpacker.short.toInt()
                )
                list.add(profileDetails)
            }
            return list
        }

        fun buildFromPayData(payData: ByteArray): MicrophoneProfileDetails {

            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))

            return MicrophoneProfileDetails(
                sideToneValue = unpacker.short.toInt(),
                noiseGateValue = unpacker.short.toInt()
            )
        }
    }
}
