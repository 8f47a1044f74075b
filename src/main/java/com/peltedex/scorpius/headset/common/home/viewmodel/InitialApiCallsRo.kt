/*
 * Starts the home screen's first device queries, choosing a path from the stored product type. For
 * the first group of types, EQ info is fetched only when checkIsEmpty reports no stored data, and
 * isDBDataloaded tells observers which case applied. Profile data is then requested from firmware.
 * A second group of types hands off to getInitialDataForVoss. A null or unlisted type does
 * nothing, and an exception anywhere stops the sequence without propagating.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal suspend fun HeadsetHomeViewModel.initialApiCallsRo(isProfilesInitialLaunch: Boolean) {
    // firmware call device information
    try {
        when (preferenceProvider?.productType) {
            "rogueone", "brycecanyon" -> {
                if (checkIsEmpty()) {
                    isDBDataloaded.postValue(false)
                    getROEQInfo()
                } else {
                    isDBDataloaded.postValue(true)
                }
                // An initial launch resets count and also asks for the checksum and module data,
                // while a later launch requests only the first profile UUID at index 0.
                if (isProfilesInitialLaunch) {
                    count = 0
                    Timber.i("Homescreen initial launch for RO")
                    getHeadsetProfileUUIDFromFirmware(0) // call first uuid get for firmware
                    getHeadsetProfileChecksumFromFirmware()
                    getHeadsetModuleDataFromFirmware()
                } else {
                    Timber.i("Homescreen not initial launch for RO")
                    getHeadsetProfileUUIDFromFirmware(0) // call first uuid get for firmware
                }
            }
            "voss", "yellowstone", "luma", "quake3" -> {
                getInitialDataForVoss(activeDevice, false)
            }
        }
    } catch (e: Exception) {
        e.toString()
    }
}
