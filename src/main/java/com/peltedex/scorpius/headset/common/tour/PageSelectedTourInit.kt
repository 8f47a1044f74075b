/*
 * Sets up the tour view model's data manager with the active BLE device, only while its
 * data-called flag is false.
 */
package com.peltedex.scorpius.headset.common.tour

import com.peltedex.scorpius.common.utils.BLEUtility

internal suspend fun HeadsetTourFragment.initTourDataIfNeeded() {
    if (!tourViewmodel.isDataAPICalled) {
        tourViewmodel.initManagerForData(
            BLEUtility.activeDevice,
            preferenceProvider
        )
    }
}
