/*
 * Builds the set request that uploads a custom EQ profile, packing the EQ mode code followed by
 * the profile's bands and its profile id.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.code

internal class SetMixAmpProCustomEQProfileDetailsRequest(
    private val eqInfo: EQInfo
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProEQProfile
        execute.function = Features.MixAmpProEQProfile.Functions.SET_CUSTOM_EQ_PROFILE_DETAILS
        // The payload order is mode code byte, then bands, then profile id; bands and profile id
        // go to whichever add overload matches their types.
        execute.data = CPPDataPacker()
            .add(eqInfo.mode.code.toByte())
            .add(eqInfo.profile.bands)
            .add(eqInfo.profile.equalizerProfileId).build()
    }
}
