/*
 * Fills a set request under the HeadsetMisc feature that turns mic boom control on or off.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CPPDeviceSetMicBoomControl(private val isEnable: Boolean) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.HeadsetMisc
        execute.function = Features.HeadsetMisc.Functions.SET_MIC_BOOM_CONTROL
        // The payload is just the flag, encoded by CPPDataPacker's Boolean overload.
        execute.data = CPPDataPacker()
            .add(isEnable)
            .build()
    }
}
