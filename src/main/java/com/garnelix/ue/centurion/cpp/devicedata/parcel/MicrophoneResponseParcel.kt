/*
 * Decodes microphone descriptions from a reply. parsePayload reads a count byte then that many
 * records, and parcel returns its result; buildFromPayData reads one record with no count prefix.
 * Both read fields in the same fixed sequence, so the two must be changed together.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.microphone.Microphone

class MicrophoneResponseParcel : IResponseParcel<List<Microphone>> {
    override fun parcel(bytes: ByteArray): List<Microphone> {
        return parsePayload(bytes)
    }

    companion object {

        fun parsePayload(bytes: ByteArray): List<Microphone> {

            val unpacker = CPPDataUnpacker(bytes)
            val count = unpacker.unsignedByte.toInt()
            val list = mutableListOf<Microphone>()
            repeat(count) {
                // Argument order here is the wire order: id, name, type, active flag, side tone,
                // noise gate, phantom power. Named arguments are evaluated as written, so
                // reordering them changes what is read.
                val profileDetails = Microphone(
                    inputId = unpacker.short.toInt(),
                    inputName = unpacker.string,
                    inputType = unpacker.short.toInt(),
                    isActive = unpacker.boolean,
                    sideToneValue = unpacker.short.toInt(),
                    noiseGateValue = unpacker.short.toInt(),
                    isPhantomPowerEnabled = unpacker.boolean
                )
                list.add(profileDetails)
            }
            return list
        }

        fun buildFromPayData(payData: ByteArray): Microphone {

            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))

            // Same field sequence as in parsePayload.
            return Microphone(
                inputId = unpacker.short.toInt(),
                inputName = unpacker.string,
                inputType = unpacker.short.toInt(),
                isActive = unpacker.boolean,
                sideToneValue = unpacker.short.toInt(),
                noiseGateValue = unpacker.short.toInt(),
                isPhantomPowerEnabled = unpacker.boolean
            )
        }
    }
}
