/*
 * Decodes outputs the same way as input state: reversed payload bytes map, eight bits each, onto
 * maxOutputs flags of 0 or 1.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions

class MixAmpProRoutingOutputStateResponse(outputStateList: MutableList<Int>) {
    val outputStateList = outputStateList

    companion object {

        fun buildFromPayData(payData: ByteArray, maxOutputs : Int): MixAmpProRoutingOutputStateResponse {
            Preconditions.checkNotNull(payData)
            payData.reverse()
            val outputStateList = MutableList(maxOutputs){0}
            payData.forEachIndexed { index, byte ->
                for (bit in 0..7) {
                    val mask = (Math.pow(2.0, bit.toDouble()).toInt().toUByte() and byte.toUByte()).toUByte()
                    // A set bit at position maxOutputs or beyond throws, since the list is never
                    // grown; clear bits there write nothing.
                    if (mask > 0u) outputStateList[((index * 8) + bit)] = 1
                }
            }
            return MixAmpProRoutingOutputStateResponse(outputStateList.toMutableList())
        }
    }
}
