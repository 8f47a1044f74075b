/*
 * Starts headset data loading based on the stored product type. Each branch first requires an
 * active device that is also connected, then has the view model set up managers and fetch data,
 * and then make the initial API calls, passing the profiles-initial-launch flag to both.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility

/**
 * Load headset data.
 *
 */
internal suspend fun HeadsetHomeFragment.loadHeadsetData() {
    // Only this branch reads Utility rather than BLEUtility. Product types are matched by exact
    // string equality, so any other value falls through to the later checks.
    if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null && (preferenceProvider.productType == "carbonite")) {
        headsetHomeViewModel.initManagersAndGetData(Utility.activeDevice, preferenceProvider.isProfilesInitialLaunch)
        headsetHomeViewModel.initialAPICalls(preferenceProvider.isProfilesInitialLaunch)
        // Only this branch also reads the profile UUID from firmware, with a callback that shows
        // the external profile UI.
        headsetHomeViewModel.getHeadsetProfileUUIDFromFirmware(0) { showExternalProfileUI() }
    } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
            deviceManager
        ) != null && (preferenceProvider.productType == "rogueone")
    ) {
        headsetHomeViewModel.initManagersAndGetData(
            BLEUtility.activeDevice,
            preferenceProvider.isProfilesInitialLaunch
        )
        headsetHomeViewModel.initialAPICalls(preferenceProvider.isProfilesInitialLaunch)
    } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null && (preferenceProvider.productType == "brycecanyon")) {
        headsetHomeViewModel.initManagersAndGetData(
            BLEUtility.activeDevice,
            preferenceProvider.isProfilesInitialLaunch
        )
        headsetHomeViewModel.initialAPICalls(preferenceProvider.isProfilesInitialLaunch)
    } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null && (preferenceProvider.productType == "voss"
                || preferenceProvider.productType == "yellowstone"
                || preferenceProvider.productType == "luma"
                || preferenceProvider.productType == "quake3")
    ) {
        headsetHomeViewModel.initManagersAndGetData(
            BLEUtility.activeDevice,
            preferenceProvider.isProfilesInitialLaunch
        )
        headsetHomeViewModel.initialAPICalls(preferenceProvider.isProfilesInitialLaunch)
    }
}
