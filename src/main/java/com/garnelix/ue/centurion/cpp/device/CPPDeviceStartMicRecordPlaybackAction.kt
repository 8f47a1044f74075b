package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Starts MicTest record playback, passing the loop count in one byte.
 */
internal class CPPDeviceStartMicRecordPlaybackAction(private val loopCount: Int) :
    (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MicTest
        execute.function = Features.MicTest.Functions.START_MIC_RECORD_PLAYBACK

        val data = CPPDataPacker()
        // The count is cut to its low 8 bits, so 256 is sent as 0 and 255 as 0xFF.
        data.add(loopCount.toByte())

        execute.data = data.build()
    }
}
