/*
 * Fills a HeadsetProfile request that renames the profile. The name string is handed to
 * CPPDataPacker as the whole payload, and how the text is encoded is left to the packer.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetProfileNameRequest(private val name: String) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.HeadsetProfile
        request.function = Features.HeadsetProfile.Functions.SET_PROFILE_NAME
        request.data = CPPDataPacker().add(name).build()
    }
}
