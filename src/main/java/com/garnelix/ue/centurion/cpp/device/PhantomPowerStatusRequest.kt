package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Reads phantom power status of one input (its id sent in two bytes) from MicrophoneSet; the
 * Boolean result comes from PhantomPowerStatusParser.
 */
internal class PhantomPowerStatusRequest(private val inputId: Int) : (CPPGetRequestDSL<Boolean>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<Boolean>) {
        request.apply {

            feature = Features.MicrophoneSet
            function = Features.MicrophoneSet.Functions.GET_PHANTOM_POWER_STATUS
            data = CPPDataPacker().add(inputId.toShort()).build()
            parser = PhantomPowerStatusParser

        }
    }
}
