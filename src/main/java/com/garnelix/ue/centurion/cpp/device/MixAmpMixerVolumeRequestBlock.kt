package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Sets up the request that retrieves a MixAmp mixer volume.
 * Payload: mixer source id and mixer id, one byte each.
 */
internal class MixAmpMixerVolumeRequestBlock(
    private val mixerSourceId: Int,
    private val mixerId: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<Int>) {
        cppGetRequestDSL.feature = Features.MixAmpMixerSet
        cppGetRequestDSL.function = Features.MixAmpMixerSet.Functions.GET_MIXAMP_MIXER_VOLUME
        // Same two-byte payload as MixAmpMixerRequestBlock: source id, then mixer id. Each keeps
        // only its low 8 bits, so 257 is sent as 1.
        cppGetRequestDSL.data = CPPDataPacker()
            .add(mixerSourceId.toByte())
            .add(mixerId.toByte())
            .build()
        cppGetRequestDSL.parser = MixAmpMixerVolumeParser
    }
}
