/*
 * Fills a HeadsetDongle SET_CONFIG request whose only payload value is the host type, truncated to
 * a Byte, so a host type of 258 goes out as 2.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class QuickControlTransmitterDataRequest(private val hostType: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.HeadsetDongle
        request.function = Features.HeadsetDongle.Functions.SET_CONFIG
        request.data = CPPDataPacker().add(hostType.toByte()).build()
    }
}
