/*
 * Configures a get request for microphone details on the MixAmpProMicrophoneSet feature with no
 * request data. It attaches MixAmpProMicrophoneDetailsParser, so callers receive
 * MicrophoneProfileDetails.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails

object MixAmpProMicrophoneDetailsRequest :
    Function1<CPPGetRequestDSL<MicrophoneProfileDetails>, Unit> {
    override fun invoke(request_builder: CPPGetRequestDSL<MicrophoneProfileDetails>) {
        // let only names the builder as it; each assignment changes that same builder, and the
        // block's result is discarded.
        request_builder.let {
            it.feature = Features.MixAmpProMicrophoneSet
            it.function =
                Features.MixAmpProMicrophoneSet.Functions.GET_MIXAMP_PRO_MICROPHONE_DETAILS
            it.parser = MixAmpProMicrophoneDetailsParser
        }
    }
}
