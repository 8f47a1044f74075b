/*
 * Fills a get request on the AdvanceVolumeSet feature with its GET_INFO function, assigning no
 * data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.volume.AdvanceVolumeInfo

internal object GetAdvanceVolumeInfoRequest: (CPPGetRequestDSL<List<AdvanceVolumeInfo>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<AdvanceVolumeInfo>>) {
        with(execute) {
            feature = Features.AdvanceVolumeSet
            function = Features.AdvanceVolumeSet.Functions.GET_INFO
            // The parser's return type must match the DSL's type argument,
            // List<AdvanceVolumeInfo>.
            parser = GetAdvanceVolumeInfoParser
        }
    }
}
