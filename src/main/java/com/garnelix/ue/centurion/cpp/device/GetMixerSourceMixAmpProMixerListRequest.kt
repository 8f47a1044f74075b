package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * The [GetMixerSourceMixAmpProMixerListRequest] is a DSL class that is used to build an execute the
 * CPP request for getting the MixAmp Pro mixer source mixer list.
 *
 */
class GetMixerSourceMixAmpProMixerListRequest(private val mixerSourceId: Int) : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<List<Int>>) {
        with(dsl) {
            feature = Features.MixAmpProMixerSet
            function = Features.MixAmpProMixerSet.Functions.GET_AVAILABLE_MIXERSOURCE_MIXAMP_PRO_MIXER_LIST
            // Feature and function both come from MixAmpProMixerSet. The parser returns List<Int>,
            // which matches this DSL's type argument.
            data = CPPDataPacker().add(mixerSourceId.toByte()).build()
            parser = GetMixerSourceMixAmpProMixerListParser
        }
    }
}
