/*
 * Decodes an advanced parametric EQ payload into an AdvancedParaEQ holding the node count and one
 * EQInfo per node. After a leading count byte, each node is a fixed twelve-byte record read
 * strictly in order. Each read must stay in place for later fields and later nodes to line up.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.eq.AdvancedParaEQ
import com.garnelix.ue.centurion.eq.EQInfo
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.leastSignificantHalfByte
import com.garnelix.ue.centurion.utils.mostSignificantHalfByte
import com.garnelix.ue.centurion.utils.toInt

import java.nio.ByteBuffer

class AdvancedParaEQResponseParcel : IResponseParcel<AdvancedParaEQ> {
    override fun parcel(bytes: ByteArray): AdvancedParaEQ {
        return parseAdvanceParaEQPayload(bytes)
    }

    companion object {
        fun parseAdvanceParaEQPayload(bytes: ByteArray): AdvancedParaEQ {
            val cppDataUnpacker = CPPDataUnpacker(bytes)
            val numberOfNodes = cppDataUnpacker.unsignedByte.toInt()
            val eqInfoList = mutableListOf<EQInfo>()
            for (i in 0 until numberOfNodes) {

                // One byte carries both index and type, and the half-byte helpers split it into
                // its upper and lower halves.
                val indexAndType = cppDataUnpacker.byte
                val index = indexAndType.mostSignificantHalfByte
                val type = indexAndType.leastSignificantHalfByte
                // enable is read as a signed byte, unlike the unsigned fields around it.
                val enable = cppDataUnpacker.byte
                val centerFreq = cppDataUnpacker.unsignedByte.toInt()
                // Two bytes are widened big-endian into an unsigned 16-bit value, so 0x01 0x2C
                // gives 300.
                val qValue = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                // These three one-byte values sit between Q and the flags byte. Their reads must
                // stay here so that flags lands on the right offset.
                val minCutOff = cppDataUnpacker.unsignedByte.toInt()
                val maxCutoff = cppDataUnpacker.unsignedByte.toInt()
                val minGain = cppDataUnpacker.unsignedByte.toInt()
                val flags = cppDataUnpacker.unsignedByte
                // Bits 4 down to 0 of the flags byte each become a separate field, and each is
                // converted through toInt.
                val prePeakingGain = flags.checkBit(4).toInt()
                val hastype = flags.checkBit(3).toInt()
                val hasEnable = flags.checkBit(2).toInt()
                val hasGain = flags.checkBit(1).toInt()
                val hasQ = flags.checkBit(0).toInt()
                val reserved = cppDataUnpacker.unsignedByte.toInt()
                // The record ends with a reserved byte and a two-byte big-endian crc, which brings
                // it to twelve bytes.
                val crc = ByteBuffer.wrap(
                    byteArrayOf(0, 0, cppDataUnpacker.unsignedByte.toByte(), cppDataUnpacker.unsignedByte.toByte())
                ).int
                eqInfoList.add(
                    EQInfo(
                        index,
                        type,
                        enable,
                        centerFreq,
                        qValue,
                        prePeakingGain,
                        hastype,
                        hasEnable,
                        hasGain,
                        hasQ,
                        reserved,
                        crc
                    )
                )
            }
            return AdvancedParaEQ(numberOfNodes, eqInfoList)
        }

    }

}
