/*
 * Builds the payload that sets a new host on the chain-management-host feature. The payload holds
 * the member or host id as three bytes, then a one-byte password length, then the password's ASCII
 * bytes.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import java.nio.ByteBuffer

internal class NewChainManagementHostRequest(
    private val memberOrHostId: Int,
    private val chainPassword: String
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.MixAmpProChainManagementHost
        request.function = Features.MixAmpProChainManagementHost.Functions.SET_NEW_HOST
        // ByteBuffer writes big-endian by default, so index 0 is the top byte and is dropped; id
        // 0x012345 becomes 01 23 45.
        val refBytes = ByteBuffer.allocate(Int.SIZE_BYTES).putInt(memberOrHostId).array()
        // An ASCII password of n characters encodes to n bytes, so it matches the length byte
        // written just before it.
        request.data = CPPDataPacker()
            .add(refBytes[1]) // lower three bytes of the id, big-endian
            .add(refBytes[2])
            .add(refBytes[3])
            .add(chainPassword.length.toByte())
            .add(chainPassword.toByteArray(Charsets.US_ASCII))
            .build()
    }
}
