/*
 * Builds a get request for the Routing feature's GET_INPUT_MIC_VOLUME_LEVEL function with no data,
 * and InputMicVolumeLevelParser reads the reply as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object InputMicVolumeLevelRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.apply {
            feature = Features.Routing
            function = Features.Routing.Functions.GET_INPUT_MIC_VOLUME_LEVEL
            parser = InputMicVolumeLevelParser
        }
    }
}
