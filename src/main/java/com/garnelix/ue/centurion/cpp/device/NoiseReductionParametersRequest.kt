/*
 * Sends noise-reduction tuning as five bytes: sensitivity, then release as two big-endian bytes,
 * then bias and maximum attenuation. Each single-byte field keeps only the low eight bits of its
 * Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker
import java.nio.ByteBuffer

internal class NoiseReductionParametersRequest(
    private val sensitivity: Int,
    private val release: Int,
    private val bias: Int,
    private val maxAttenuation: Int
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.LogiVoiceNoiseReduction
        request.function = Features.LogiVoiceNoiseReduction.Functions.SET_NOISE_REDUCTION_PARAMETERS

        DataPacker().run {
            add(sensitivity.toByte())

            // release goes out as its two low bytes, big-endian
            ByteBuffer.allocate(Int.SIZE_BYTES).putInt(release).array().takeLast(2).forEach {
                add(it)
            }
            add(bias.toByte())
            add(maxAttenuation.toByte())
            // run returns its last expression, so this passes the packer itself on to build().
            this
        }.build().apply {
            request.data = this
        }
    }
}
