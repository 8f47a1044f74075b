/*
 * Packs the de-popper parameters in the same field order and byte widths as the de-esser block:
 * threshold, two-byte frequency, Q width, two-byte attack and release, then max attenuation. Each
 * value is truncated to the bytes it is given, and nothing checks its range.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker
import java.nio.ByteBuffer

internal class SetDepopperParametersBlock(
    private val threshold: Int,
    private val frequency: Int,
    private val widthQ: Float,
    private val attack: Int,
    private val release: Int,
    private val maxAttenuation: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.LogiVoiceDepopper
        block.function = Features.LogiVoiceDepopper.Functions.SET_DEPOPPER_PARAMETERS
        val packer = DataPacker()
        packer.add(threshold.toByte())
        // 16-bit values are sent as the two low bytes, big-endian
        val frequencyBytes = ByteBuffer.allocate(4).putInt(frequency).array()
        packer.add(frequencyBytes[2])
        packer.add(frequencyBytes[3])
        // Unlike the de-esser, the width is not scaled: toInt drops the fraction, so 2.7f is sent
        // as 2.
        packer.add(widthQ.toInt().toByte())
        // For example attack 300 is 0x012C, sent as 0x01 and then 0x2C.
        val attackBytes = ByteBuffer.allocate(4).putInt(attack).array()
        packer.add(attackBytes[2])
        packer.add(attackBytes[3])
        val releaseBytes = ByteBuffer.allocate(4).putInt(release).array()
        packer.add(releaseBytes[2])
        packer.add(releaseBytes[3])
        packer.add(maxAttenuation.toByte())
        block.data = packer.build()
    }
}
