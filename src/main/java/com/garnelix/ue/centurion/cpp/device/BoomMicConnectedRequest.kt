package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Asks whether the boom mic is connected; the input id is sent in two bytes, and the reply decodes
 * to a boolean.
 */
class BoomMicConnectedRequest(private val inputId: Int) : (CPPGetRequestDSL<Boolean>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<Boolean>) {
        with(execute) {
            feature = Features.MicrophoneSet
            function = Features.MicrophoneSet.Functions.IS_BOOM_MIC_CONNECTED
            data = CPPDataPacker().add(inputId.toShort()).build()
            parser = BoomMicConnectedParser
        }
    }
}
