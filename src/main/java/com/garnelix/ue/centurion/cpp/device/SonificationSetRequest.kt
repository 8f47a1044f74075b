/*
 * Configures a get request for the headset tones feature's sonification set function. The reply is
 * decoded by SonificationSetParser into a GetSonification value.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.tones.GetSonification

object SonificationSetRequest : (CPPGetRequestDSL<GetSonification>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<GetSonification>) {
        dsl.apply {
            feature = Features.HeadsetTones
            function = Features.HeadsetTones.Functions.GET_SONIFICATION_SET
            parser = SonificationSetParser
        }
    }
}
