/*
 * Builds a set request for the MixAmpProChainManagement delete-chain function, sending a chain id
 * followed by a password.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import java.nio.ByteBuffer

internal class DeleteDaisyChainRequest(
    private val daisyChainId: Int,
    private val password: String
): (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.setFeature(Features.MixAmpProChainManagement)
        request.setFunction(Features.MixAmpProChainManagement.Functions.DELETE_CHAIN)

        // ByteBuffer writes the Int big-endian and only bytes 1 to 3 are sent, so the id travels
        // as 24 bits. For example, 0x00123456 goes out as 12 34 56 and the top byte is dropped.
        // The password follows after a one-byte length.
        val data = ByteBuffer.allocate(4)
            .putInt(daisyChainId)
            .array()
        request.setData(CPPDataPacker()
            .add(data[1]) // Big Endian Setting

            .add(data[2])

            .add(data[3])
            .add(password.length.toByte())
            .add(password.toByteArray(Charsets.US_ASCII))
            .build()
        )
    }

}
