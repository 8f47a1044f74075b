/*
 * Fills a get-request DSL that asks the HeadsetMisc feature for the mic boom control status, sets
 * no data, and uses CPPDeviceGetMicBoomControlStatusParser to read the reply as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object CPPDeviceGetMicBoomControlStatus : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.apply {
            feature = Features.HeadsetMisc
            function = Features.HeadsetMisc.Functions.GET_MIC_BOOM_CONTROL_STATUS
            parser = CPPDeviceGetMicBoomControlStatusParser
        }
    }
}
