/*
 * Selects the active headset profile by UUID rather than by number, as
 * SetHeadsetActiveProfileRequest does.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

class SetHeadsetActiveProfileUUIDRequest(
    private val uuid: ByteArray
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.HeadsetProfile)
        it.setFunction(Features.HeadsetProfile.Functions.SET_ACTIVE_PROFILE_UUID)
        // The UUID is the whole payload, with no id or index bytes before it.
        it.setData(DataPacker()
                .add(uuid)
                .build())
    }
}
