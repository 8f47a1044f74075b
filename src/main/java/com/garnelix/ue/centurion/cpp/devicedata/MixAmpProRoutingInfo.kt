/*
 * Turns a device payload into routing limits: the maximum number of inputs, the minimum and
 * maximum gain, and the step count.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class MixAmpProRoutingInfo(
    val maxInputs: Int,
    val minGain: Int,
    val maxGain: Int,
    val steps: Int
) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray ): MixAmpProRoutingInfo {
            val unpacker = CPPDataUnpacker(paydata)
            // Kotlin evaluates these named arguments in the order they are written, so the four
            // fields come from four unsigned-byte reads made one after another in payload order.
            return MixAmpProRoutingInfo(
                maxInputs = unpacker.unsignedByte.toInt(),
                minGain = unpacker.unsignedByte.toInt(),
                maxGain = unpacker.unsignedByte.toInt(),
                steps = unpacker.unsignedByte.toInt()
            )
        }
    }
}
