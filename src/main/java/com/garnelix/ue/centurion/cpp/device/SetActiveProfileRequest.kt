/*
 * Builds the command that turns a profile on or off, packing the profile id and active flag,
 * decoding the reply through SetActiveProfileParser and applying SetActiveProfileCache.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Set active profile request
 */
internal class SetActiveProfileRequest(
    private val profileId: Int,
    private val isActive: Boolean
) : (CPPGetRequestDSL<Int>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.ProfileSet
        execute.function = Features.ProfileSet.Functions.SET_ACTIVE_PROFILE
        execute.data = CPPDataPacker()
            .add(profileId)
            .add(isActive)
            .build()
        execute.parser = SetActiveProfileParser
        // This cache config both checks and updates a permanent entry named SET_ACTIVE_PROFILE.
        execute.cache(SetActiveProfileCache)
    }
}
