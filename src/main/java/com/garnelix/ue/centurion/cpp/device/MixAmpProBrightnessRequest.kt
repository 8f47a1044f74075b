/*
 * Configures a get request for the MixAmpProLedBrightness feature by pairing the GET_BRIGHTNESS
 * function with MixAmpProBrightnessParser, so the reply is read back as an Int; no request data is
 * set.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProBrightnessRequest : Function1<CPPGetRequestDSL<Int>, Unit> {
    override fun invoke(request_builder: CPPGetRequestDSL<Int>) {
        request_builder.let {
            it.feature = Features.MixAmpProLedBrightness
            it.function =
                Features.MixAmpProLedBrightness.Functions.GET_BRIGHTNESS
            it.parser = MixAmpProBrightnessParser
        }
    }
}
