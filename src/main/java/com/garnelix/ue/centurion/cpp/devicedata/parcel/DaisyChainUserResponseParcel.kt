/*
 * Builds a DaisyChainUser from a payload by reading nine fields in a fixed order and passing them
 * to its constructor by position. A null payload fails the precondition check before any read.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.daisychain.DaisyChainUser

internal class DaisyChainUserResponseParcel : IResponseParcel<DaisyChainUser> {
    override fun parcel(bytes: ByteArray): DaisyChainUser {
        return buildFromPayData(bytes)
    }

    companion object {
        fun buildFromPayData(payData: ByteArray): DaisyChainUser {
            Preconditions.checkNotNull(payData)
            val cppDataUnpacker = CPPDataUnpacker(payData)
            // The wire order is byte, string, byte, boolean, string, boolean, string, byte,
            // boolean. Each read must stay aligned with the matching constructor parameter.
            return DaisyChainUser(
                cppDataUnpacker.byte,
                cppDataUnpacker.string,
                cppDataUnpacker.byte,
                cppDataUnpacker.boolean,
                cppDataUnpacker.string,
                cppDataUnpacker.boolean,
                cppDataUnpacker.string,
                cppDataUnpacker.byte,
                cppDataUnpacker.boolean
            )
        }
    }
}
