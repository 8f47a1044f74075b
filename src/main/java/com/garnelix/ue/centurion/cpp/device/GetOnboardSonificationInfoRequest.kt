/*
 * Configures a get request for the HeadsetTones feature's onboard sonification info.
 * OnboardSonificationInfoParser turns the reply into a SonificationInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.tones.SonificationInfo

internal object GetOnboardSonificationInfoRequest : (CPPGetRequestDSL<SonificationInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<SonificationInfo>) {
        dsl.feature = Features.HeadsetTones
        dsl.function = Features.HeadsetTones.Functions.GET_ONBOARD_SONIFICATION_INFO
        dsl.parser = OnboardSonificationInfoParser
    }
}
