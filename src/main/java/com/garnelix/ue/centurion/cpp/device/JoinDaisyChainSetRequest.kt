/*
 * Builds a JOIN_CHAIN set request on MixAmpProChainManagement. Its payload is a three-byte chain
 * id, then a one-byte password length, then the password's UTF-8 bytes.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

import java.nio.ByteBuffer

class JoinDaisyChainSetRequest(
    private val daisyChainId: Int,
    private val password: String
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.run {
            feature = Features.MixAmpProChainManagement
            function = Features.MixAmpProChainManagement.Functions.JOIN_CHAIN
            // ByteBuffer writes the Int big-endian in four bytes, and only the low three are sent:
            // 0x00ABCDEF goes out as AB CD EF, and any value in the top byte is left out.
            val chainIDBytes = ByteBuffer.allocate(4).putInt(daisyChainId).array()
            data = CPPDataPacker()
                .add(chainIDBytes[1]) // start from 1 as chainIDBytes is in big endian order
                .add(chainIDBytes[2])
                .add(chainIDBytes[3])
                .add(password.length.toByte())
                .add(password.toByteArray(Charsets.UTF_8))
                .build()
        }
    }
}
