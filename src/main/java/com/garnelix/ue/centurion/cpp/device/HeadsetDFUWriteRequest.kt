/*
 * Builds a set request for WRITE_HEADSET_DFU on HeadsetGenericDFU. Its data is the caller's chunk
 * array, assigned as is, with no packing or length prefix added here.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

class HeadsetDFUWriteRequest(private val chunkData: ByteArray) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.run {
            feature = Features.HeadsetGenericDFU
            function = Features.HeadsetGenericDFU.Functions.WRITE_HEADSET_DFU
            data = chunkData
        }
    }
}
