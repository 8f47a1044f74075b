package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.mixer.MixAmpMixer

/**
 * Sets up the request that retrieves a MixAmp mixer.
 * Payload: mixer source id and mixer id, one byte each.
 */
internal class MixAmpMixerRequestBlock(
    private val mixerSourceId: Int,
    private val mixerId: Int
) : (CPPGetRequestDSL<MixAmpMixer>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<MixAmpMixer>) {
        cppGetRequestDSL.feature = Features.MixAmpMixerSet
        cppGetRequestDSL.function = Features.MixAmpMixerSet.Functions.GET_MIXAMP_MIXER
        // Source id is packed first, then mixer id. toByte keeps only the low 8 bits, so an id of
        // 300 is sent as 44.
        cppGetRequestDSL.data = CPPDataPacker()
            .add(mixerSourceId.toByte())
            .add(mixerId.toByte())
            .build()
        cppGetRequestDSL.parser = MixAmpMixerParser
    }
}
