/*
 * Builds the auto-sleep timer set command, packing each time as a single byte and choosing a two-
 * or three-byte payload from the feature version CPPUtils reports for this device.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPUtils

/**
 * Set auto sleep timer request
 */
internal class SetAutoSleepTimerRequest(
    private val device: ICPPDevice,
    private val sleepTime: Int,
    private val idleTime: Int,
    private val deepSleepTime: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.AutoSleep
        execute.function = Features.AutoSleep.Functions.SET_SLEEP_TIMER

        // Feature version 4 and later also takes the deep sleep time
        if (CPPUtils.getFeatureVersion(device, execute.feature.id) >= 4) {
            execute.data = CPPDataPacker()
                .add(sleepTime.toByte())
                .add(idleTime.toByte())
                .add(deepSleepTime.toByte())
                .build()
        } else {
            execute.data = CPPDataPacker()
                .add(sleepTime.toByte())
                .add(idleTime.toByte())
                .build()
        }
    }
}
