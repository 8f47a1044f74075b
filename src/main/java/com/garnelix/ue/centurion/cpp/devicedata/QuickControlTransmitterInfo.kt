/*
 * Decodes bits 0, 1 and 2 of the first payload byte into connectionStatus, xBoxMode and hostType.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.utils.DataUnpacker
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt

class QuickControlTransmitterInfo(
    val connectionStatus : Int,
    val xBoxMode : Int,
    var hostType : Int) {

    companion object {
        fun buildFromPaydata(paydata: ByteArray): QuickControlTransmitterInfo {
            val unpacker = DataUnpacker(paydata)
            // Going through UByte keeps the value between 0 and 255, so 0x85 gives 133 rather than
            // -123.
            val byte = unpacker.byte.toUByte().toInt()


            return QuickControlTransmitterInfo(
                byte.checkBit(0).toInt(),
                byte.checkBit(1).toInt(),
                byte.checkBit(2).toInt())
        }
    }

}
