/*
 * Builds a LEAVE_CHAIN set request on MixAmpProChainManagement. Its payload is three chain-id
 * bytes, then one length byte, then the password as US-ASCII bytes.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

import java.nio.ByteBuffer

class LeaveDaisyChainSetRequest(
        private val daisyChainId: Int,
        private val password: String,
        private val passwordStringLength: Int
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.run {
            feature = Features.MixAmpProChainManagement
            function = Features.MixAmpProChainManagement.Functions.LEAVE_CHAIN
            val chainIDBytes = ByteBuffer.allocate(4).putInt(daisyChainId).array()
            // The length byte is taken from passwordStringLength rather than from the password,
            // and toByte keeps only its low 8 bits, so 260 is sent as 4. The chain id keeps its
            // low three big-endian bytes.
            data = CPPDataPacker()
                    .add(chainIDBytes[1]) // start from 1 as chainIDBytes is in big endian order
                    .add(chainIDBytes[2])
                    .add(chainIDBytes[3])
                    .add(passwordStringLength.toByte())
                    .add(password.toByteArray(Charsets.US_ASCII))
                    .build()
        }
    }
}
