package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Reads phantom power status from MicrophoneSet; the Boolean result comes from
 * PhantomPowerStatusParser.
 */
internal object PhantomPowerStatusRequest : (CPPGetRequestDSL<Boolean>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<Boolean>) {
        request.apply {

            feature = Features.MicrophoneSet
            function = Features.MicrophoneSet.Functions.GET_PHANTOM_POWER_STATUS
            parser = PhantomPowerStatusParser

        }
    }
}
