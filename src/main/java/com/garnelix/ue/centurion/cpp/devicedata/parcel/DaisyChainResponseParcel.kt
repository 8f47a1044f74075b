/*
 * Builds a DaisyChain from a payload by reading seven fields in one fixed sequence and passing
 * them to the constructor by position.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.daisychain.DaisyChain

internal class DaisyChainResponseParcel : IResponseParcel<DaisyChain> {
    override fun parcel(bytes: ByteArray): DaisyChain {
        return buildFromPayData(bytes)
    }

    companion object {
        /**
         * method for generate DaisyChainData for speakers
         * @param payData
         * @return [DaisyChain]
         */
        fun buildFromPayData(payData: ByteArray): DaisyChain {
            Preconditions.checkNotNull(payData)
            val cppDataUnpacker = CPPDataUnpacker(payData)
            // The read order is both the wire order and the constructor's parameter order: byte,
            // string, boolean, byte, string, byte, byte. Reordering any read changes both which
            // bytes are consumed and which parameter receives them.
            return DaisyChain(
                cppDataUnpacker.byte,
                cppDataUnpacker.string,
                cppDataUnpacker.boolean,
                cppDataUnpacker.byte,
                cppDataUnpacker.string,
                cppDataUnpacker.byte,
                cppDataUnpacker.byte
            )
        }
    }
}
