/*
 * Configures a CPP get request for the LogiVoiceCompressor state, returned as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal val requestCompressorState: CPPGetRequestDSL<Int>.() -> Unit= {
    this.feature=Features.LogiVoiceCompressor
    function=Features.LogiVoiceCompressor.Functions.GET_COMPRESSOR_STATE
    parser= parser@{
        // Only the first payload byte is read, as an unsigned byte, and nothing after it is read.
        return@parser CPPDataUnpacker(it).unsignedByte.toInt()
    }
}
