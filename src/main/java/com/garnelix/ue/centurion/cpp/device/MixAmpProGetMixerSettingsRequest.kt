/*
 * Configures a get request on the MixAmpPro routing feature that asks for mixer settings. It sends
 * one byte built from the requested input gain, and attaches the parser that turns the reply into
 * a MixAmpProGetMixerSettingsInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingsInfo

internal class MixAmpProGetMixerSettingsRequest(
    private val requestedInputGain: Int
) : (CPPGetRequestDSL<MixAmpProGetMixerSettingsInfo>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<MixAmpProGetMixerSettingsInfo>) {
        execute.feature = Features.MixAmpProRouting
        execute.function = Features.MixAmpProRouting.Functions.GET_MIXER_SETTINGS
        // toByte keeps only the low 8 bits, so a requested gain of 300 is sent as 44.
        execute.data = CPPDataPacker()
            .add(requestedInputGain.toByte())
            .build()
        execute.parser = MixAmpProGetMixerSettingsParser
    }
}
