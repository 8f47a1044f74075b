/*
 * Fills a request that changes one mixer's volume under the MixAmpMixerSet feature, sending source
 * id, mixer id and volume as one byte each.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CPPDeviceSetMixAmpMixerVolume(private val mixerSourceId: Int, private val mixerId: Int,
                                             private val volume: Int) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmpMixerSet
        execute.function = Features.MixAmpMixerSet.Functions.SET_MIXAMP_MIXER_VOLUME

        execute.data = CPPDataPacker()
            .add(mixerSourceId.toByte())
            .add(mixerId.toByte())
            .add(volume.toByte())
            .build()
        // The reply is parsed by CPPDeviceSetMixAmpMixerVolumeParser and cached under its own
        // entry name, distinct from the one used for the full mixer set.
        execute.parser=CPPDeviceSetMixAmpMixerVolumeParser
        execute.cache(CPPDeviceSetMixAmpMixerVolumeCache)
    }
}
