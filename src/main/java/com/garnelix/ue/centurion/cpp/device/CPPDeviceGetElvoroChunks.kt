/*
 * Fills a get-request DSL that asks the Elvoro feature for the chunks of one sub-module, with
 * CPPDeviceGetElvoroChunksParser turning the reply into an ElvoroChunk.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ElvoroChunk
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * @see [Features.Elvoro]
 *
 */
internal class CPPDeviceGetElvoroChunks(
    private val subModuleIndex: Int
) : (CPPGetRequestDSL<ElvoroChunk>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<ElvoroChunk>) {
        execute.apply {
            feature = Features.Elvoro
            function = Features.Elvoro.Functions.GET_ELVORO_CHUNKS
            // toByte keeps only the low eight bits, so a subModuleIndex of 257 is sent as 1.
            data = CPPDataPacker()
                .add(subModuleIndex.toByte())
                .build()
            parser = CPPDeviceGetElvoroChunksParser
        }
    }
}
