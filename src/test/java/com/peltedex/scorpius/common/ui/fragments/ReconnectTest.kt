package com.peltedex.scorpius.common.ui.fragments

import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On start, with Bluetooth on, the app reconnects the headset it was last connected to, at its stored address. */
@RunWith(RobolectricTestRunner::class)
class ReconnectTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun reconnectsTheLastHeadsetOnStart() {
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = "rogueone"
        preferences.activeDeviceAddress = "40:47:6A:20:00:02"
        Onboarding.start(flow = "myDeviceFlow", headset = "rogueone")
        Onboarding.idleUntil("the headset reconnected") { BLEUtility.activeDevice?.address == "40:47:6A:20:00:02" }
    }
}
