package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Sends the input id in two bytes, as the microphone replies hold it, then the on/off flag in one.
 */
internal class PhantomPowerRequest(private val inputId: Int, private val isPhantomPowerOn: Boolean) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.MicrophoneSet
        request.function = Features.MicrophoneSet.Functions.SET_PHANTOM_POWER
        request.data = CPPDataPacker().add(inputId.toShort()).add(isPhantomPowerOn).build()
        request.parser = PhantomPowerParser
    }
}
