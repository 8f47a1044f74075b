/*
 * Builds a set request for the MixAmpProMixerEQ delete-custom-EQ function that names the EQ to
 * remove by identifier.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

internal class DeleteMixAmpProCustomEqRequest(private val identifier: Int)
    : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.setFeature(Features.MixAmpProMixerEQ)
        request.setFunction(Features.MixAmpProMixerEQ.Functions.DELETE_CUSTOM_EQ)

        // The identifier is sent as one byte, so only its low 8 bits reach the device, and 257
        // goes out as 1.
        val data = DataPacker().apply {
            this.add(identifier.toByte())
        }.build()

        request.setData(data)
    }
}
