/*
 * Fills a set request that writes a custom EQ into one slot of the LogiVoiceEQ feature. The
 * payload starts with a three-byte header of instance, EQ index and pre-EQ gain, then five bytes
 * per band, so two bands give a thirteen-byte payload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.utils.DataPacker

import java.nio.ByteBuffer

internal class CPPDeviceSetLogiVoiceAdvancedParaCustomEQ(private val instance: Int,
                                                         private val eqIndex: Int,
                                                         private val preEqGain: Int,
                                                         private val customEQList: List<CustomEQ>) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.LogiVoiceEQ
        execute.function = Features.LogiVoiceEQ.Functions.SET_CUSTOM_EQ
        val dataPacker = DataPacker()
        dataPacker.add(instance.toByte())
        dataPacker.add(eqIndex.toByte())
        // A negative gain such as -6 becomes the byte 0xFA, its two's-complement form.
        dataPacker.add(preEqGain.toByte())
        // Frequency and gain are sent as their two low-order bytes, big-endian
        customEQList.forEach{ eq ->
            ByteBuffer.allocate(Int.SIZE_BYTES).putInt(eq.frequency).array()
                .sliceArray(2..3).forEach { byte -> dataPacker.add(byte) }
            // Each band is packed as frequency, Q ratio, then gain; an empty list sends only the
            // header.
            dataPacker.add(eq.qRatio.toByte())
            ByteBuffer.allocate(Int.SIZE_BYTES).putInt(eq.gain).array()
                .sliceArray(2..3).forEach { byte -> dataPacker.add(byte) }
        }
        execute.data = dataPacker.build()
    }

}
