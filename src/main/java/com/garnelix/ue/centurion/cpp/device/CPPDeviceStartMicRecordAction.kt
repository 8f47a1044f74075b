package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Sets only the MicTest feature and START_MIC_RECORD function, without assigning any payload.
 */
internal object CPPDeviceStartMicRecordAction : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MicTest
        execute.function = Features.MicTest.Functions.START_MIC_RECORD
    }
}
