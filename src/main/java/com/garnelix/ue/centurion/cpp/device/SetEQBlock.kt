/*
 * Builds the EQ set request from an EQInfo. The mode's code goes first as one byte, then the
 * profile's bands, equalizer profile ID, equalizer ID and profile ID, in that order.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.code

internal class SetEQBlock(private val eqInfo: EQInfo) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.EQSet
        block.function = Features.EQSet.Functions.SET_EQ
        // Only the mode code is narrowed to a byte; the profile fields are packed in their own
        // types.
        block.data = CPPDataPacker().add(eqInfo.mode.code.toByte())
            .add(eqInfo.profile.bands)
            .add(eqInfo.profile.equalizerProfileId)
            .add(eqInfo.profile.equalizerId)
            .add(eqInfo.profile.profileId)
            .build()
    }
}
