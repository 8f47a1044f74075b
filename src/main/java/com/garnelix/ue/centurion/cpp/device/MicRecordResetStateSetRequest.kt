/*
 * Builds a MIC_RECORD_RESET_STATE set request on the MicTest feature. It sets only the feature and
 * the function and assigns no data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MicRecordResetStateSetRequest : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.run {
            feature = Features.MicTest
            function = Features.MicTest.Functions.MIC_RECORD_RESET_STATE
        }
    }
}
