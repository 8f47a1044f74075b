package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import java.nio.ByteBuffer

/**
 * get mute state of daisy chain member
 * @param daisyChainId daisy chain id of the peripheral
 *
 */
internal class CPPDeviceGetMemberMuteState(
    private val daisyChainId: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmpProChainManagement
        execute.function = Features.MixAmpProChainManagement.Functions.GET_MEMBER_MUTE_STATE

        // ByteBuffer writes big-endian by default, so index 0 is the top byte. For example,
        // 0x01020304 becomes 01 02 03 04, and 02 03 04 is sent. Ids above 0xFFFFFF lose their top
        // byte.
        val byteArray = ByteArray(Int.SIZE_BYTES).apply {
            ByteBuffer.wrap(this).putInt(daisyChainId)
        }
        // only the lower three bytes of the id are sent, big-endian
        execute.data = CPPDataPacker()
            .add(byteArray[1])
            .add(byteArray[2])
            .add(byteArray[3])
            .build()

        execute.parser = CPPDeviceGetMemberMuteStateParser
    }
}
