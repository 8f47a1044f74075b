/*
 * Configures a CPP get request that reads audio mix data for one mix index under the MixAmp
 * feature. The index is packed as the request payload, and replies go through
 * GetAudioMixDataParser and GetAudioMixDataCache.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.AudioMixInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * CPP request to get Audio mix data
 */
internal class AudioMixDataRequest(private val mixIndexNumber: Int) : (CPPGetRequestDSL<AudioMixInfo>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<AudioMixInfo>) = with(request) {
        feature = Features.MixAmp
        function = Features.MixAmp.Functions.GET_AUDIO_MIX_DATA
        // Among the requests here, this is the only one that sends data, so each mix index gives a
        // different payload.
        data = CPPDataPacker().add(mixIndexNumber).build()
        parser = GetAudioMixDataParser
        cache(GetAudioMixDataCache)
    }
}
