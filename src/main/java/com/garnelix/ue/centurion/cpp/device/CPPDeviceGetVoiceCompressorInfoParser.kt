package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.VoiceCompressorInfoResponseParcel

/**
 * Same parsing as requestCompressorInfo, the compressor info request, callable directly.
 */
internal inline fun voiceCompressorInfoParser(data: ByteArray)=
                                   data.run{ return@run VoiceCompressorInfoResponseParcel.buildFromData(this)}
