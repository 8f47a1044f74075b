/*
 * Packs the de-esser parameters into a set request: threshold, frequency, Q width, attack, release
 * and max attenuation, in that order, for nine bytes in all. One-byte fields keep only their low
 * eight bits and two-byte fields their low sixteen, so out-of-range values wrap instead of
 * failing.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker
import java.nio.ByteBuffer
import timber.log.Timber

internal class SetDeesserParametersBlock(
    private val threshold: Int,
    private val frequency: Int,
    private val widthQ: Double,
    private val attack: Int,
    private val release: Int,
    private val maxAttenuation: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.LogiVoiceDeesser
        block.function = Features.LogiVoiceDeesser.Functions.SET_DEESSER_PARAMETERS
        val packer = DataPacker()
        packer.add(threshold.toByte())
        // 16-bit values are sent as the two low bytes, big-endian
        val frequencyBytes = ByteBuffer.allocate(4).putInt(frequency).array()
        // For example 5000 is 0x00001388, so 0x13 and then 0x88 are sent; 70000 would lose its top
        // bits.
        packer.add(frequencyBytes[2])
        packer.add(frequencyBytes[3])
        // Q width is sent in steps of 1/8
        packer.add((widthQ * 8).toInt().toByte())

        val attackBytes = ByteBuffer.allocate(4).putInt(attack).array()
        packer.add(attackBytes[2])
        packer.add(attackBytes[3])
        val releaseBytes = ByteBuffer.allocate(4).putInt(release).array()
        packer.add(releaseBytes[2])
        packer.add(releaseBytes[3])
        packer.add(maxAttenuation.toByte())
        // Logs the unscaled attenuation, all four release bytes and the scaled width byte that is
        // actually sent.
        Timber.d("setDeesserParameters $maxAttenuation release ${releaseBytes.contentToString()} width ${(widthQ * 8).toInt().toByte()}")
        block.data = packer.build()
    }
}
