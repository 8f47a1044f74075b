/*
 * Builds a LogiVoiceCompressor set request with an 8-byte payload of compressor parameters, sent
 * in the same order as the constructor arguments.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker
import java.nio.ByteBuffer

internal class CPPDeviceSetVoiceCompressorParametersAction(
    private val threshold: Int,
    private val attack: Int,
    private val release: Int,
    private val postGain: Int,
    private val preGain: Int,
    private val ratio: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.LogiVoiceCompressor
        execute.function = Features.LogiVoiceCompressor.Functions.SET_COMPRESSOR_PARAMETERS

        val data = DataPacker()
        // toByte keeps only the low 8 bits, so a threshold of 200 is sent as 0xC8. The same holds
        // for postGain, preGain and ratio.
        data.add(threshold.toByte())

        // Attack and release are sent as the two low-order bytes of their big-endian form
        val attackBytes = ByteBuffer.allocate(4).putInt(attack).array()
        // The array always has 4 bytes, so these indexes are 2 and 3. For example, an attack of
        // 300 becomes 0x01 0x2C.
        val attackLength = attackBytes.size
        data.add(attackBytes[attackLength - 2])
        data.add(attackBytes[attackLength - 1])

        val releaseBytes = ByteBuffer.allocate(4).putInt(release).array()
        val releaseLength = releaseBytes.size
        data.add(releaseBytes[releaseLength - 2])
        data.add(releaseBytes[releaseLength - 1])
        // The single-byte fields come after both 16-bit fields. The full layout is threshold,
        // attack high, attack low, release high, release low, postGain, preGain, ratio.
        data.add(postGain.toByte())
        data.add(preGain.toByte())
        data.add(ratio.toByte())

        execute.data = data.build()
    }
}
