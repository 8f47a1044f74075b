package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Builds a HeadsetGenericDFU verify request. It assigns no payload, and its Int result is decoded
 * by CPPDeviceVerifyHeadsetDfuParser.
 */
internal object CPPDeviceVerifyHeadsetDfuAction : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.HeadsetGenericDFU
        execute.function = Features.HeadsetGenericDFU.Functions.VERIFY_HEADSET_DFU
        execute.parser = CPPDeviceVerifyHeadsetDfuParser
    }
}
