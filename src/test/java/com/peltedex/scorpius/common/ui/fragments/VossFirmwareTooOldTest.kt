package com.peltedex.scorpius.common.ui.fragments

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Voss running firmware older than the app needs is not set up; the app sends the user to update it. */
@RunWith(RobolectricTestRunner::class)
class VossFirmwareTooOldTest {

    @After
    fun forget() {
        System.clearProperty("stub.headset.firmware")
        Onboarding.forget()
    }

    @Test
    fun anOldVossGoesToTheFirmwareScreen() {
        System.setProperty("stub.headset.firmware", "1.1.1000")
        val activity = Onboarding.start(headset = "voss")
        Onboarding.arrivesAt(activity, R.id.DeviceFoundFragment)
        Onboarding.tap(activity, R.id.selectDeviceTypeImage)
        Onboarding.arrivesAt(activity, R.id.firmwareAvailabilityFragment)
    }

    /** Versions compare part by part as numbers against 1.1.1405; only the parts the headset reports count. */
    @Test
    fun firmwareOlderThanTheMinimumNeedsAnUpdate() {
        assertEquals(listOf(true, true, false, false, false, false),
            listOf("1.1.999", "1.0.2000", "1.1.1405", "1.2.0", "1.4.12", "1.1").map { Utility.isFwUpgradeAvailable(it) })
    }
}
