package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Builds the EQSet get request that asks which EQ is active for one equalizer and profile. The
 * reply is decoded as an Int.
 */
internal class ActiveEqProfileRequest(
    private val equalizerId: Int,
    private val profileId: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        with(dsl) {
            feature = Features.EQSet
            function = Features.EQSet.Functions.GET_ACTIVE_EQ
            // Packs equalizerId first and profileId second as full Ints, following the order of
            // the add calls.
            data = CPPDataPacker()
                .add(equalizerId)
                .add(profileId)
                .build()
            parser = ActiveEqProfileParser
        }
    }
}
