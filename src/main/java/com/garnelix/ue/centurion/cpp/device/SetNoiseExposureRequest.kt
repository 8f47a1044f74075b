/*
 * Sets the noise exposure value with a one-byte payload; only the low eight bits of value are
 * sent, so 256 goes out as 0.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetNoiseExposureRequest(
    private val value: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.NoiseExposure
        request.function = Features.NoiseExposure.Functions.SET_NOISE_EXPOSURE
        request.data = CPPDataPacker()
            .add(value.toByte())
            .build()
    }
}
