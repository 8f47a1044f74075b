/*
 * Sets one MixAmp Pro mixer source's volume with a three-byte payload of source id, mixer id and
 * volume, each cut to its low eight bits. MixAmpProMixerVolumeParser handles the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetMixAmpProMixerVolumeRequest(
    private val mixerSourceId: Int,
    private val mixerId: Int,
    private val volume: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.MixAmpProMixerSet
        request.function = Features.MixAmpProMixerSet.Functions.SET_MIXAMP_PRO_MIXER_VOLUME
        request.data = CPPDataPacker()
            .add(mixerSourceId.toByte())
            .add(mixerId.toByte())
            .add(volume.toByte())
            .build()
        request.parser = MixAmpProMixerVolumeParser
        // Registers MixAmpProMixerVolumeCache, whose permanent entry carries this function's name.
        request.cache(MixAmpProMixerVolumeCache)
    }
}
