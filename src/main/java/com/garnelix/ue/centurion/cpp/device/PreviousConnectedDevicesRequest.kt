/*
 * Builds the MixAmp get request for the previous connected devices list. It packs the constructor
 * value as the request data, parses the reply with PreviousConnectedDevicesParser and attaches the
 * PreviousConnectedDevicesCache settings.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Get previous connected devices list.
 */
internal class PreviousConnectedDevicesRequest(private val value: Int) : (CPPGetRequestDSL<List<String>>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<List<String>>) {

        request.apply {
            feature = Features.MixAmp
            function = Features.MixAmp.Functions.GET_PREVIOUS_CONNECTED_DEVICES
            // Packs the whole Int, unlike the sibling requests that narrow their ids to a byte or
            // a short.
            data = CPPDataPacker().add(value).build()
            parser = PreviousConnectedDevicesParser
            cache(PreviousConnectedDevicesCache)
        }
    }
}
