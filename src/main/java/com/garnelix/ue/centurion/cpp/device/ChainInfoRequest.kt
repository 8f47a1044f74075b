/*
 * Configures a CPPGetRequestDSL for GET_CHAIN_INFO under MixAmpProChainManagement. The chain id
 * goes out as three bytes of request data. The member id is never sent; it is only handed to
 * ChainInfoParser, which adds it when building the MixAmpProDaisyChainInfo result. Each chain and
 * member pair therefore needs its own instance.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import java.nio.ByteBuffer

internal class ChainInfoRequest(private val daisyChainId: Int,
                                private val memberId: Int) : (CPPGetRequestDSL<MixAmpProDaisyChainInfo>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<MixAmpProDaisyChainInfo>) {
        execute.run {
            feature = Features.MixAmpProChainManagement
            function = Features.MixAmpProChainManagement.Functions.GET_CHAIN_INFO
            // the chain id is sent as its lower three bytes, big-endian
            val ba = ByteBuffer.allocate(4).putInt(daisyChainId).array()
            // For daisyChainId 0x00123456 the data is 12 34 56. The top byte ba[0] is dropped, so
            // ids above 0xFFFFFF, or negative ones, lose their high bits.
            data = CPPDataPacker()
                    .add(ba[1])
                    .add(ba[2])
                    .add(ba[3])
                    .build()
            parser = ChainInfoParser(memberId)
        }
    }
}
