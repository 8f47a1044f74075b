package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Uses a get request so the integer reply gets parsed; no request data is set.
 */
internal object SetBoomProfileDetailsBlock : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(block: CPPGetRequestDSL<Int>) {
        block.feature = Features.MicrophoneSet
        block.function = Features.MicrophoneSet.Functions.SET_BOOM_PROFILE_DETAILS
        block.parser = SetBoomProfileDetailsParser
    }
}
