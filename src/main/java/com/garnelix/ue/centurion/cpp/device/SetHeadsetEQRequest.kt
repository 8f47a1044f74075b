/*
 * Sends a user EQ to the HeadsetEQSet feature: one byte for the mode code taken from
 * HeadsetEQInfo, followed by the profile's band data, packed by CPPDataPacker.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.getCode

class SetHeadsetEQRequest(
    private val eqInfo: HeadsetEQInfo
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.HeadsetEQSet)
        it.setFunction(Features.HeadsetEQSet.Functions.SET_USER_EQ)
        // The mode code comes first and is cut to one byte; how the bands are laid out depends on
        // CPPDataPacker's add overload for their type.
        it.setData(CPPDataPacker()
                .add(eqInfo.eqMode.getCode().toByte())
                .add(eqInfo.profile.bands)
                .build())
    }
}
