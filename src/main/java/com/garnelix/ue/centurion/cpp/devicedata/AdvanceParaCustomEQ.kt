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
            val customEqList = mutableListOf<CustomEQ>()
            while (unpacker.unsignedByte != null) {
                // Frequency is two bytes, high byte first, zero-padded to four for a big-endian
                // int. Bytes 0x03, 0xE8 give 1000, and the result is never negative.
                val bandFreq = ByteBuffer.wrap(byteArrayOf(0, 0, unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
                // Gain and Q factor are one unsigned byte each, 0..255.
                val bandGain = unpacker.unsignedByte.toInt()
                val qFactor = unpacker.unsignedByte.toInt()
                customEqList.add(CustomEQ(
                        bandFreq,
                        bandGain,
                        qFactor
                ))
            }
            return AdvanceParaCustomEQ(
                    instance = unpacker.byte.toUByte().toInt(),
                    eqIndex = unpacker.byte.toUByte().toInt(),
                    preEqGain = unpacker.byte.toUByte().toInt(),
                    customEqList
            )
        }
    }
}
