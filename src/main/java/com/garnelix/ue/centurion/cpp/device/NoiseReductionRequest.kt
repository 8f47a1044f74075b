/*
 * Sets the mic SNR on the noise-reduction feature with a one-byte payload; toByte keeps only the
 * low eight bits, so a value of 300 would go out as 44.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class NoiseReductionRequest(
    private val value: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.NoiseReduction
        request.function = Features.NoiseReduction.Functions.SET_MIC_SNR
        request.data = CPPDataPacker()
            .add(value.toByte())
            .build()
    }
}
