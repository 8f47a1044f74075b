/*
 * Decodes a single transmitter control mode record with no count prefix. Its fields are a short, a
 * string, an int and a boolean, read in that order.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.quickcontrol.TransmitterControlMode

internal class TransmitterControlModeResponseParcel : IResponseParcel<TransmitterControlMode> {

    override fun parcel(bytes: ByteArray): TransmitterControlMode {
        return buildFromPayData(bytes)
    }

    companion object {
        fun buildFromPayData(payData: ByteArray): TransmitterControlMode {
            val checkedPayData = Preconditions.checkNotNull(payData)
            val unpacker = CPPDataUnpacker(checkedPayData)
            // Argument order is the wire order, because Kotlin evaluates arguments left to right.
            return TransmitterControlMode(
                unpacker.short.toInt(),
                unpacker.string,
                unpacker.int,
                unpacker.boolean )
        }
    }
}
