/*
 * Turns a payload bitmask into a list of maxInputs flags, 0 or 1; after reversal the last payload
 * byte supplies inputs 0 to 7.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import timber.log.Timber

class MixAmpProRoutingInputStateResponse(inputStateList: MutableList<Int>) {
    val inputStateList = inputStateList

    companion object {

        fun buildFromPayData(payData: ByteArray, maxInputs : Int) : MixAmpProRoutingInputStateResponse {
            Preconditions.checkNotNull(payData)
            Timber.d("Preconditions "+payData)

            // Reverses the caller's array in place; e.g. [0x01, 0x80] becomes [0x80, 0x01], which
            // sets inputs 7 and 8.
            payData.reverse()
            val inputStateList = MutableList(maxInputs){0}
            payData.forEachIndexed { index, byte ->
                for (bit in 0..7) {
                    val mask = (Math.pow(2.0, bit.toDouble()).toInt().toUByte() and byte.toUByte()).toUByte()
                    if (mask > 0u) inputStateList[index * 8 + bit] = 1
                }
            }

            return MixAmpProRoutingInputStateResponse(inputStateList.toMutableList())
        }
    }
}
