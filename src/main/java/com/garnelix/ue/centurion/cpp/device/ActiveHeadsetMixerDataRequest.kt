package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.quickcontrol.HeadsetMixers

/**
 * Builds the MixerQuickControl get request for the active headset mixers data, and decodes the
 * reply with ActiveHeadsetMixerDataParser.
 */
internal object ActiveHeadsetMixerDataRequest :
    (CPPGetRequestDSL<HeadsetMixers>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<HeadsetMixers>) {
        with(dsl) {
            feature = Features.MixerQuickControl
            function = Features.MixerQuickControl.Functions.GET_ACTIVE_HEADSET_MIXERS_DATA
            // Nothing is added to the packer, so the request sends no arguments.
            data = CPPDataPacker()
                .build()
            parser = ActiveHeadsetMixerDataParser
        }
    }
}
