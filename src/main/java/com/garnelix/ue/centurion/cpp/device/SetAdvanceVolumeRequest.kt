/*
 * Builds an advanced-volume set command with a two-byte payload, index then volume, and logs the
 * values it sends.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker
import timber.log.Timber

/**
 * Set advance volume request
 */
internal class SetAdvanceVolumeRequest(
    private val index: Int,
    private val volume: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.AdvanceVolumeSet
        execute.function = Features.AdvanceVolumeSet.Functions.SET_VOLUME
        // Each value is cut to its low 8 bits by toByte, so a volume of 200 is sent as the byte
        // pattern 0xC8.
        execute.data = DataPacker()
            .add(index.toByte())
            .add(volume.toByte())
            .build()
        // Logs the truncated signed bytes as they appear in the payload, so a volume of 200 shows
        // as -56.
        Timber.d(" set volume index ${index.toByte()} volume ${volume.toByte()}")
    }

}
