/*
 * Sends the LogiVoice noise gate parameters as eight bytes. Threshold and attenuation take one
 * byte each, then attack, hold time and release take two big-endian bytes each.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker
import java.nio.ByteBuffer

internal class SetNoiseGateParametersRequest(
    private val threshold: Int,
    private val attenuation: Int,
    private val attack: Int,
    private val holdTime: Int,
    private val release: Int,
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.LogiVoiceNoiseGate
        request.function = Features.LogiVoiceNoiseGate.Functions.SET_NOISEGATE_PARAMETERS

        // apply returns the packer itself, so build() runs on it without the trailing this that
        // run needs in NoiseReductionParametersRequest.
        DataPacker().apply {
            add(threshold.toByte())
            add(attenuation.toByte())

            // timing values go out as their two low bytes, big-endian
            ByteBuffer.allocate(Int.SIZE_BYTES).putInt(attack).array().takeLast(2).forEach {
                add(it)
            }

            // For example, a hold time of 1000 (0x03E8) becomes 0x03 then 0xE8, and values over
            // 65535 lose their upper bits.
            ByteBuffer.allocate(Int.SIZE_BYTES).putInt(holdTime).array().takeLast(2).forEach {
                add(it)
            }

            ByteBuffer.allocate(Int.SIZE_BYTES).putInt(release).array().takeLast(2).forEach {
                add(it)
            }
        }.build().apply {
            request.data = this
        }
    }
}
