/*
 * Fills a request under the MixAmpProEQProfile feature that sets an EQ profile active or inactive.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CPPDeviceSetMixAmpProActiveEQProfile(private val eqProfileId: Int, private val isActive: Boolean)
    : (CPPGetRequestDSL<Int>) -> (Unit) {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmpProEQProfile
        execute.function = Features.MixAmpProEQProfile.Functions.SET_ACTIVE_EQ_PROFILE
        // The profile id is passed as a full Int rather than narrowed with toByte, so
        // CPPDataPacker's Int overload decides its width.
        execute.data = CPPDataPacker()
            .add(eqProfileId)
            .add(isActive)
            .build()
        execute.parser = CPPDeviceSetMixAmpProActiveEQProfileParser
    }
}
