package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.lightsync.GetRGBInfo

import timber.log.Timber

/**
 * Pay data parser to build an RGB info from two unsigned bytes.
 */
internal object RgbInfoParser : (ByteArray) -> GetRGBInfo {
    override fun invoke(it: ByteArray): GetRGBInfo {
        Timber.d("parser. Get RBGInfo")
        val unpacker = CPPDataUnpacker(it)
        Timber.d("CPPDataUnpacker.Get RBGInfo")
        // Arguments are evaluated left to right, so the first unsigned byte read fills the first
        // GetRGBInfo parameter.
        return GetRGBInfo(
                unpacker.unsignedByte,
                unpacker.unsignedByte
        )
    }
}
