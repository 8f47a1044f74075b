/*
 * Fills in a CPP get request that uses the same feature and function as AutoSleepTimerBLERequest,
 * but with one fixed parser and no version lookup.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * CPP request to get autosleep data
 */
internal object AutoSleepTimerRequest : (CPPGetRequestDSL<Int>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<Int>) = with(request) {
        feature = Features.AutoSleep
        function = Features.AutoSleep.Functions.GET_SLEEP_TIMER
        parser = (AutoSleepTimerParser)
    }
}
