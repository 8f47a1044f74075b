/*
 * Decodes a preset name by skipping the first byte and reading every remaining byte as UTF-8.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

import timber.log.Timber

class AdvanceParaEQNameInfo(val name: String) {
    companion object {
        fun parsePayload(bytes: ByteArray): AdvanceParaEQNameInfo {
            val cppDataUnpacker = CPPDataUnpacker(bytes)
            val byteLength = bytes[0] // name length
            // The slice runs to the end of the array, so a one-byte payload gives an empty name
            // and an empty array throws.
            val subArray = bytes.copyOfRange(1, bytes.size)
            val presetname = String(subArray, Charsets.UTF_8)
            Timber.d(" preset name response $presetname")
            return AdvanceParaEQNameInfo(presetname)
        }
    }

}
