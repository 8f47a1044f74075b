package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * @suppress
 */
internal fun MixAmpProMixerVolumeRequest(
    mixerSourceId: Int,
    mixerId: Int
): CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.MixAmpProMixerSet
    function = Features.MixAmpProMixerSet.Functions.GET_MIXAMP_PRO_MIXER_VOLUME
    data = CPPDataPacker()
        .add(mixerSourceId.toByte())
        .add(mixerId.toByte())
        .build()
    parser = MixAmpProMixerVolumeParser
}
