package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Leaves request data unset; only feature, function and parser are filled in.
 */
internal object PhantomPowerRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.MicrophoneSet
        request.function = Features.MicrophoneSet.Functions.SET_PHANTOM_POWER
        request.parser = PhantomPowerParser
    }
}
