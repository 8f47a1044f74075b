package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * @suppress
 */
internal val MixAmpProMixBalanceRequest: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.HeadsetMix
    function = Features.HeadsetMix.Functions.GET_BALANCE
    parser = MixAmpProMixBalanceParser
}
