/*
 * Builds the device command that activates or deactivates one EQ profile, packing four values into
 * the payload and attaching both a parser for the Int reply and a cache configuration.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Active EQ profile id set request
 */
internal class SetActiveEQProfileRequest(
    private val equalizerId: Int,
    private val equalizerProfileId: Int,
    private val profileId: Int,
    private val isActive: Boolean
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.EQSet
        execute.function = Features.EQSet.Functions.SET_ACTIVE_EQ
        // The payload is positional: equalizer id, then equalizer profile id, then profile id,
        // then the active flag.
        execute.data = CPPDataPacker()
            .add(equalizerId)
            .add(equalizerProfileId)
            .add(profileId)
            .add(isActive)
            .build()
        execute.parser = SetActiveEQProfileResponseParser
        execute.cache(SetActiveEQProfileCacheConfig)
    }
}
