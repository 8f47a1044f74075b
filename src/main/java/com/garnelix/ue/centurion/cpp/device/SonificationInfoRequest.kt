/*
 * Configures a get request to the headset tones feature's sonification info function, and sets
 * SonificationInfoParser to decode the reply into a SonificationInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.tones.SonificationInfo

object SonificationInfoRequest : (CPPGetRequestDSL<SonificationInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<SonificationInfo>) {
        dsl.apply {
            feature = Features.HeadsetTones
            function = Features.HeadsetTones.Functions.GET_SONIFICATION_INFO
            parser = SonificationInfoParser
        }
    }

}
