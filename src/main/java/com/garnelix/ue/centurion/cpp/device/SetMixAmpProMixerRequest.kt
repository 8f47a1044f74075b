/*
 * Sets one mixer channel. It packs four bytes, attaches MixAmpProMixerParser to read the Int reply
 * and applies MixAmpProMixerCacheSettings, so the result is cached permanently under
 * SET_MIXAMP_PRO_MIXER.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.mixer.MixAmpMixer

internal class SetMixAmpProMixerRequest(
        private val mixerSourceId: Int,
        private val mixAmpMixer: MixAmpMixer
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmpProMixerSet
        execute.function = Features.MixAmpProMixerSet.Functions.SET_MIXAMP_PRO_MIXER
        // The byte order is source id, mixer name, volume and mixer id, and each value is
        // converted with toByte.
        execute.data = CPPDataPacker()
                .add(mixerSourceId.toByte())
                .add(mixAmpMixer.name.toByte())
                .add(mixAmpMixer.volume.toByte())
                .add(mixAmpMixer.mixerId.toByte()).build()
        execute.parser = MixAmpProMixerParser()
        execute.cache(MixAmpProMixerCacheSettings)
    }
}
