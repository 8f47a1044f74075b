package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.VoiceCompressorParametersResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters

/**
 * Same feature as requestCompressorInfo and requestCompressorState; only the function differs. The
 * reply payload becomes VoiceCompressorParameters through its response parcel.
 */
internal val requestCompressorParameters: CPPGetRequestDSL<VoiceCompressorParameters>.() -> Unit={
         this.feature=Features.LogiVoiceCompressor
         function=Features.LogiVoiceCompressor.Functions.GET_COMPRESSOR_PARAMETERS
         parser= parser@{
              return@parser it.run{ return@run VoiceCompressorParametersResponseParcel.buildFromData(this)}
         }
}
