/*
 * Builds VoiceCompressorParameters from a payload with the same parcel call as the parser in
 * requestCompressorParameters.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.VoiceCompressorParametersResponseParcel

internal inline fun voiceCompressorParametersParser(data: ByteArray) =
                                     data.run{ return@run VoiceCompressorParametersResponseParcel.buildFromData(this)}
