package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Asks MixAmpMixerSet for the mixers of one mixer source, its id sent as one byte; the reply is
 * decoded as a list of Ints.
 */
class MixerSourceMixAmpMixerListRequest(private val mixerSourceId: Int) : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<List<Int>>) {
        dsl.feature = Features.MixAmpMixerSet
        dsl.function = Features.MixAmpMixerSet.Functions.GET_AVAILABLE_MIXERSOURCE_MIXAMP_MIXER_LIST
        dsl.data = CPPDataPacker().add(mixerSourceId.toByte()).build()
        dsl.parser = MixerSourceMixAmpMixerListParser
    }
}
