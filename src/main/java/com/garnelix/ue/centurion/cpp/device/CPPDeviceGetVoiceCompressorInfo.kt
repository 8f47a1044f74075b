/*
 * Declares a single get request whose reply payload is handed whole to
 * VoiceCompressorInfoResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.VoiceCompressorInfoResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorInfo

/**
 * Fetches GET_COMPRESSOR_INFO; the parameters come from requestCompressorParameters instead. Both
 * use the LogiVoiceCompressor feature.
 */
internal val requestCompressorInfo: CPPGetRequestDSL<VoiceCompressorInfo>.() -> Unit = {
    this.feature=Features.LogiVoiceCompressor
    function=Features.LogiVoiceCompressor.Functions.GET_COMPRESSOR_INFO
    parser= parser@{
     // The builder receives the raw payload unchanged, and any field layout lives in
     // buildFromData.
     return@parser it.run { return@run VoiceCompressorInfoResponseParcel.buildFromData(this) }
    }
}
