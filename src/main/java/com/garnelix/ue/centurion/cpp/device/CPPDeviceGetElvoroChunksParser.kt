package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ElvoroChunk

/**
 * The whole response payload is handed unchanged to ElvoroChunk.buildFromPayData.
 */
internal object CPPDeviceGetElvoroChunksParser : (ByteArray) -> ElvoroChunk {
    override fun invoke(input: ByteArray): ElvoroChunk {
        return ElvoroChunk.buildFromPayData(input)
    }
}
