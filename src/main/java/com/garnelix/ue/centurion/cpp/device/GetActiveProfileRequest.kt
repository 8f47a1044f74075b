/*
 * Fills a get request for the active profile on the ProfileSet feature, decoding the reply with
 * GetActiveProfileParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal object GetActiveProfileRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        with(execute) {
            feature = Features.ProfileSet
            function = Features.ProfileSet.Functions.GET_ACTIVE_PROFILE
            // Data is assigned explicitly here, from a packer that has nothing added before build.
            data = CPPDataPacker().build()
            parser = GetActiveProfileParser
        }
    }
}
