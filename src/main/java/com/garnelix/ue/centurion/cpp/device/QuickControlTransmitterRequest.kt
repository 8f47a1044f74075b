/*
 * Builds the get request that reads the quick control transmitter configuration from the
 * HeadsetDongle feature's GET_CONFIG function. QuickControlTransmitterParser turns the reply into
 * a QuickControlTransmitterInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * CPP command to get the quick control transmitter config.
 */
internal object QuickControlTransmitterRequest : (CPPGetRequestDSL<QuickControlTransmitterInfo>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<QuickControlTransmitterInfo>) {
        request.apply {

            //Feature command.
            feature = Features.HeadsetDongle
            // No request data is set, so the command is sent without arguments.
            function = Features.HeadsetDongle.Functions.GET_CONFIG
            parser = QuickControlTransmitterParser

        }
    }

}
