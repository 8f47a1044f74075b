package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.math.BigInteger

class MixAmpProRoutingInputEnableResponse(inputEnableList: MutableList<Int>) {
    val inputEnableList = inputEnableList

    companion object {

        fun buildFromPayData(payData: ByteArray, maxInputs: Int) : MixAmpProRoutingInputEnableResponse {
            Preconditions.checkNotNull(payData)
            val unpacker = CPPDataUnpacker(payData)

            // Each byte becomes two hexadecimal digits and the string is parsed back as one number, so
            // an empty payload throws NumberFormatException. The bits are then listed lowest
            // first, e.g. 0x05 gives [1,0,1].
            val list =  unpacker.byteArray.fold("", { str, it -> str + it.toUByte().toString(16).padStart(2,'0') })
                .toBigInteger(16).toString(2).map { it.toString().toInt() }.toMutableList().reversed().toMutableList()

            val inputEnableList = MutableList(maxInputs){
                0
            }

            // Inputs past the payload's bits stay 0, and bits past maxInputs are dropped.
            inputEnableList.forEachIndexed { index, _ ->

                /**
                 *  check if list contain the value.
                 *  else default initialize it with 0
                 */
                if (index < list.size){
                    inputEnableList.set(index, list[index])
                }else{
                    inputEnableList[index] = 0
                }
            }

            // Reversed so the last entry is bit 0. With 0x05 and maxInputs 4 the result is
            // [0,1,0,1].
            return MixAmpProRoutingInputEnableResponse(inputEnableList.reversed().toMutableList())
        }
    }
}
