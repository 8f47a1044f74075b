/*
 * Fills a set request that changes one chain member's mute state under the
 * MixAmpProChainManagement feature, as a four-byte payload of three id bytes and one mute byte.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

import java.nio.ByteBuffer

internal class CPPDeviceSetMemberMuteState(private val daisyChainId: Int,
                                           private val muteState: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProChainManagement
        execute.function = Features.MixAmpProChainManagement.Functions.SET_MEMBER_MUTE_STATE

        // The daisy chain id is sent as its three low-order bytes, big-endian
        val daisyChainBytes = ByteBuffer.allocate(Int.SIZE_BYTES).putInt(daisyChainId).array()
        // For id 0x010203 the payload is 01 02 03 followed by the mute byte; any higher bits are
        // dropped.
        execute.data = CPPDataPacker()
            .add(daisyChainBytes[1])
            .add(daisyChainBytes[2])
            .add(daisyChainBytes[3])
            .add(muteState.toByte())
            .build()
    }
}
