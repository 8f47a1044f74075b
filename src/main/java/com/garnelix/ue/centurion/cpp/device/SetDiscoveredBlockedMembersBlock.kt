/*
 * Builds a chain management host request that marks a discovered member or host as blocked or not.
 * It sends a status byte followed by three ID bytes.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import java.nio.ByteBuffer

internal class SetDiscoveredBlockedMembersBlock(
    private val memberOrHostId: Int,
    private val blockStatus: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.MixAmpProChainManagementHost
        block.function = Features.MixAmpProChainManagementHost.Functions.SET_BLOCKED_MEMBER

        // The ID is sent as its three low bytes, big-endian
        val member = ByteBuffer.allocate(4).putInt(memberOrHostId).array()
        // The status byte goes first. ID 0x00123456 gives 0x12, 0x34, 0x56, and anything in the
        // top byte is dropped.
        block.data = CPPDataPacker()
            .add(blockStatus.toByte())
            .add(member[1])
            .add(member[2])
            .add(member[3])
            .build()
    }

}
