/*
 * Parser for the GET_NOISE_GATE request: wraps the payload in CPPDataUnpacker and returns its byte
 * read as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * @suppress
 */
internal object MixAmpProMicrophoneNoiseGateParser : (ByteArray) -> Int {
    override fun invoke(bytes: ByteArray): Int {
        val unpacker = CPPDataUnpacker(bytes)
        return unpacker.byte.toInt()
    }
}
