/*
 * Points a CPP get request at the MicTest feature's GET_STATE function and sets MicTestStateParser
 * to turn the reply bytes into a MicTestCurrentStateInfo; it sets no request data, only feature,
 * function and parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MicTestCurrentStateInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Sets up the request that retrieves the current mic test state.
 */
internal object MicTestStateRequestBlock : (CPPGetRequestDSL<MicTestCurrentStateInfo>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<MicTestCurrentStateInfo>) {
        cppGetRequestDSL.feature = Features.MicTest
        cppGetRequestDSL.function = Features.MicTest.Functions.GET_STATE
        cppGetRequestDSL.parser = MicTestStateParser
    }
}
