package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.mixer.MixAmpMixer

/**
 * @suppress
 */
internal fun MixAmpProMixerRequest(
    mixerSourceId: Int,
    mixerId: Int
): CPPGetRequestDSL<MixAmpMixer>.() -> Unit = {
    feature = Features.MixAmpProMixerSet
    function = Features.MixAmpProMixerSet.Functions.GET_MIXAMP_PRO_MIXER
    data = CPPDataPacker()
        .add(mixerSourceId.toByte())
        .add(mixerId.toByte())
        .build()
    parser = MixAmpMixerParser
}
