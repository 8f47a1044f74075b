/*
 * Sets the LogiVoice high-pass filter cutoff by turning the Int frequency into four big-endian
 * bytes with ByteBuffer and then sending two of them.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker
import java.nio.ByteBuffer

class SetHighPassFilterParametersRequest(private val cutOffFrequency: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(cppSetRequestDSL: CPPSetRequestDSL) {
        cppSetRequestDSL.setFeature(Features.LogiVoiceHighPassFilter)
        cppSetRequestDSL.setFunction(Features.LogiVoiceHighPassFilter.Functions.SET_HIGHPASSFILTER_PARAMETERS)
        val dataPacker = DataPacker()
        // Only the two low-order bytes of the frequency are sent, big-endian
        val myBytes: ByteArray = ByteBuffer.allocate(4).putInt(cutOffFrequency).array()
        // For 1000 (0x000003E8) the bytes 0x03 and 0xE8 are sent; for 70000 (0x00011170) the high
        // part is lost and 0x11 and 0x70 are sent, which reads back as 4464.
        dataPacker.add(myBytes[2])
        dataPacker.add(myBytes[3])
        cppSetRequestDSL.setData(dataPacker.build())
    }
}
