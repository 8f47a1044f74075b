/*
 * Fills a request that sets one mixer under the MixAmpMixerSet feature with a four-byte payload:
 * source id, then the mixer's name, volume and id.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.mixer.MixAmpMixer

internal class CPPDeviceSetMixAmpMixer(private val mixerSourceId: Int, private val mixAmpMixer: MixAmpMixer) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmpMixerSet
        execute.function = Features.MixAmpMixerSet.Functions.SET_MIXAMP_MIXER
        execute.data = CPPDataPacker()
            .add(mixerSourceId.toByte())
            .add(mixAmpMixer.name.toByte())
            .add(mixAmpMixer.volume.toByte())
            .add(mixAmpMixer.mixerId.toByte())
            .build()
        // Replies go through CPPDeviceSetMixAmpMixerParser, and the request is marked for caching
        // with the rules in CPPDeviceSetMixAmpMixerCache.
        execute.parser = CPPDeviceSetMixAmpMixerParser
        execute.cache(CPPDeviceSetMixAmpMixerCache)
    }
}
