/*
 * Configures a get request for the source select feature's source info function. SourceInfoParser
 * turns the reply into an ArrayList of GetSourceInfoResponse, not a single value.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.sourceselect.GetSourceInfoResponse

object SourceInfoRequest : (CPPGetRequestDSL<ArrayList<GetSourceInfoResponse>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<ArrayList<GetSourceInfoResponse>>) {
        dsl.apply {
            feature = Features.SourceSelect
            function = Features.SourceSelect.Functions.GET_SOURCE_INFO
            parser = SourceInfoParser
        }
    }
}
