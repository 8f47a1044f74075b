package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Provides equalizer request info
 *
 * @param equalizerId equalizer(set) id
 * @param equalizerProfileId profile id for sub eq
 * @param profileId profile id
 *
 */
internal class EQRequest(
    private val equalizerId: Int,
    private val equalizerProfileId: Int,
    private val profileId: Int,
) : (CPPGetRequestDSL<EQInfo>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<EQInfo>) {
        execute.run {
            feature = Features.EQSet
            function = Features.EQSet.Functions.GET_EQ
            // Three one-byte fields in fixed order: equalizerId, equalizerProfileId, profileId.
            // Each keeps only its low 8 bits, so an id of 257 is sent as 1.
            data = CPPDataPacker().add(equalizerId.toByte()).add(equalizerProfileId.toByte())
                .add(profileId.toByte())
                .build()
            parser = EQParser
        }
    }
}
