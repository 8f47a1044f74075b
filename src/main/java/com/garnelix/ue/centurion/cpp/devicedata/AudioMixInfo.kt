/*
 * Decodes a mix of two audio sources: each source's type and name, then source A's percentage.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * Audio mix info
 */
class AudioMixInfo(
        val sourceType1: Int,
        val sourceName1: String,
        val sourceType2: Int,
        val sourceName2: String,
        val sourceAPercentage: Int
) {
    companion object {
        fun buildFromPayloadData(paydata: ByteArray): AudioMixInfo {
            val unpacker = CPPDataUnpacker(paydata)
            // Arguments are evaluated left to right, so the reads follow the wire order int,
            // string, int, string, int; reordering them would misread the payload.
            return AudioMixInfo(
                    unpacker.int,
                    unpacker.string,
                    unpacker.int,
                    unpacker.string,
                    unpacker.int
            )
        }
    }
}
