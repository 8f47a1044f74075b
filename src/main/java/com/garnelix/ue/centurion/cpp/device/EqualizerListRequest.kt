/*
 * Requests the list of equalizer ids for one profile, and EqualizerListParser decodes the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class EqualizerListRequest(private val profileId: Int): (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<List<Int>>) {
        with(request) {
            feature = Features.EQSet
            function = Features.EQSet.Functions.GET_EQUALIZER_LIST
            // profileId is added as an Int rather than a byte, so the packer's Int overload
            // decides how it is encoded.
            data = CPPDataPacker()
                    .add(profileId)
                    .build()
            parser = EqualizerListParser
        }
    }
}
