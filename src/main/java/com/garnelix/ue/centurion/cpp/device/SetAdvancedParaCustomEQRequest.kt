/*
 * Builds the command that writes a custom parametric EQ: a three-byte header of instance, EQ index
 * and pre-EQ gain, then five bytes per band, so n bands give 3 + 5n bytes and an empty list sends
 * only the header.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.utils.DataPacker
import java.nio.ByteBuffer

internal class SetAdvancedParaCustomEQRequest(
    private val instance: Int,
    private val eqIndex: Int,
    private val preEqGain: Int,
    private val customEQList: List<CustomEQ>
) :
    (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.AdvancedParaEQ
        execute.function = Features.AdvancedParaEQ.Functions.SET_CUSTOM_EQ
        val dataPacker = DataPacker()
        dataPacker.add(instance.toByte())
        dataPacker.add(eqIndex.toByte())
        dataPacker.add(preEqGain.toByte())
        customEQList.forEach {
            // ByteBuffer is big-endian by default, so bytes 2 and 3 are the low 16 bits, high byte
            // first; frequency 1000 (0x000003E8) becomes 0x03, 0xE8.
            val bytes = ByteBuffer.allocate(Int.SIZE_BYTES).putInt(it.frequency).array()
            dataPacker.add(bytes[2]) // The first two bytes will be ignored
            dataPacker.add(bytes[3])
            dataPacker.add(it.qRatio.toByte())
            val bytes1 = ByteBuffer.allocate(Int.SIZE_BYTES).putInt(it.gain).array()
            dataPacker.add(bytes1[2]) // The first two bytes will be ignored
            dataPacker.add(bytes1[3])
        }
        execute.data = dataPacker.build()
    }

}
