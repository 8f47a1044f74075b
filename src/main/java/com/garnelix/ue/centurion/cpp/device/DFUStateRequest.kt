/*
 * Configures a CPPGetRequestDSL for GET_DFU_STATE under HeadsetGenericDFU, with DFUStateParser
 * decoding the reply into OTADFUState; it assigns no request data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.ota.OTADFUState

internal object DFUStateRequest : (CPPGetRequestDSL<OTADFUState>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<OTADFUState>) {
        with(execute) {
            feature = Features.HeadsetGenericDFU
            function = Features.HeadsetGenericDFU.Functions.GET_DFU_STATE
            parser = DFUStateParser
        }
    }
}
