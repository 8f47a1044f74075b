/*
 * Builds a CPP get request for the auto-sleep timer whose parser depends on the device's reported
 * version of the auto-sleep feature, so newer devices yield more timer fields.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPUtils
import com.garnelix.ue.centurion.sleepmode.AutoSleepBLE

import timber.log.Timber

/**
 * CPP request to get autosleep data
 */
internal class AutoSleepTimerBLERequest(
    private val device: ICPPDevice
) : (CPPGetRequestDSL<AutoSleepBLE>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<AutoSleepBLE>) = with(request) {
        feature = Features.AutoSleep
        function = Features.AutoSleep.Functions.GET_SLEEP_TIMER

        // The feature must be assigned above this line because its id is read here to look up the
        // version.
        val version = CPPUtils.getFeatureVersion(device, feature.id)

        Timber.d("Create request. prepare headset dfu for feature id $feature.id")
        Timber.d("Create request. prepare headset dfu for version $version")

        // For example, version 3 reads the shutdown and shallow sleep values and leaves deep sleep
        // at 0.
        parser = AutoSleepTimerBLEParser(version)
    }
}
