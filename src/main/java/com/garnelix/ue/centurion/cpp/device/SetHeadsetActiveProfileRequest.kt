/*
 * Fills a set request that makes a HeadsetProfile active by its numeric id, packed with
 * CPPDataPacker.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class SetHeadsetActiveProfileRequest(
    private val profileId: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.HeadsetProfile)
        it.setFunction(Features.HeadsetProfile.Functions.SET_ACTIVE_PROFILE)
        // The payload is a single byte, so profile ids above 255 are cut down; 257 is sent as 1.
        it.setData(CPPDataPacker()
                .add(profileId.toByte())
                .build())
    }

}
