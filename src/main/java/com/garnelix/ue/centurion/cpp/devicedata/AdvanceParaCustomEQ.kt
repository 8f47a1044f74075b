package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.utils.DataUnpacker
import java.nio.ByteBuffer

/**
 * Model to parse the advanceParameter of [EQInfo].
 *
 * @param customEQList - List of [CustomEQ]
 */
class AdvanceParaCustomEQ(
        val instance: Int,
        val eqIndex: Int,
        val preEqGain: Int,
        val customEQList: List<CustomEQ>
) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray): AdvanceParaCustomEQ {
            val unpacker = DataUnpacker(paydata)
            // The three header bytes lead, then five bytes a band, as SetAdvancedParaCustomEQRequest
            // sends them.
            val instance = unpacker.byte.toUByte().toInt()
            val eqIndex = unpacker.byte.toUByte().toInt()
            val preEqGain = unpacker.byte.toUByte().toInt()
            val customEqList = mutableListOf<CustomEQ>()
            repeat((paydata.size - 3) / 5) {
                // Frequency is two bytes, high byte first, zero-padded to four for a big-endian
                // int. Bytes 0x03, 0xE8 give 1000, and the result is never negative.
                val bandFreq = ByteBuffer.wrap(byteArrayOf(0, 0, unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
                // Q factor is one unsigned byte, 0..255; gain two bytes, high byte first, 0..65535.
                val qFactor = unpacker.unsignedByte.toInt()
                val bandGain = unpacker.uShort
                customEqList.add(CustomEQ(
                        bandFreq,
                        qFactor,
                        bandGain
                ))
            }
            return AdvanceParaCustomEQ(
                    instance = instance,
                    eqIndex = eqIndex,
                    preEqGain = preEqGain,
                    customEqList
            )
        }
    }
}
