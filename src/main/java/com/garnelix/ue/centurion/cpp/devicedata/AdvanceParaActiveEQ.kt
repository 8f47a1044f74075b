/*
 * Parses the active-EQ form of an EQ advance parameter, two bytes giving an instance and an EQ
 * index.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.utils.DataUnpacker

/**
 * Model to parse the advanceParameter of [EQInfo].
 */
class AdvanceParaActiveEQ(
        val instance: Int,
        val eqIndex: Int
) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray): AdvanceParaActiveEQ {
            val unpacker = DataUnpacker(paydata)
            // toUByte keeps the high bit as magnitude, so byte 0xFF becomes 255, not -1.
            val instance = unpacker.byte.toUByte().toInt()
            val eqIndex = unpacker.byte.toUByte().toInt()
            return AdvanceParaActiveEQ(
                    instance,
                    eqIndex
            )
        }
    }
}
