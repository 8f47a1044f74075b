package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Builds a ProfileSet request that deletes one profile. The request goes through the get DSL, so
 * it yields a parsed Int reply, and it sends profileId as its only argument.
 */
internal class DeleteProfileRequest(
    private val profileId: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) = dsl.run {
        feature = Features.ProfileSet
        function = Features.ProfileSet.Functions.DELETE_PROFILE
        data = CPPDataPacker()
            .add(profileId)
            .build()
        parser = DeleteProfileParser
    }
}
