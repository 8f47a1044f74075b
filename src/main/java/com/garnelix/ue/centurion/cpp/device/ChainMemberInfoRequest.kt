/*
 * Configures a CPPGetRequestDSL for GET_MEMBER_INFO under MixAmpProChainManagement and packs the
 * chain id into three bytes of request data. The same id is also passed to ChainMemberInfoParser,
 * which ties the parsed member info to the chain that was queried.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DaisyChainMemberInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import java.nio.ByteBuffer

internal class ChainMemberInfoRequest(private val daisyChainId: Int) : (CPPGetRequestDSL<DaisyChainMemberInfo>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<DaisyChainMemberInfo>) {
        execute.run {
            feature = Features.MixAmpProChainManagement
            function = Features.MixAmpProChainManagement.Functions.GET_MEMBER_INFO
            // the chain id is sent as its lower three bytes, big-endian
            val ba = ByteBuffer.allocate(4).putInt(daisyChainId).array()
            // For daisyChainId 0x00ABCDEF the data is AB CD EF. Because ba[0] is discarded, only
            // ids from 0 to 0xFFFFFF survive these bytes unchanged.
            data = CPPDataPacker()
                    .add(ba[1])
                    .add(ba[2])
                    .add(ba[3])
                    .build()
            parser = ChainMemberInfoParser(daisyChainId)
        }
    }
}
