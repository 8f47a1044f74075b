package com.peltedex.scorpius.common.ui.fragments

import android.widget.TextView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.headset.StandInHeadset

/** The user picks the headset the scan found; the app connects to it and shows it connected, or shows the connection failed when it does not answer. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun picksTheFoundHeadsetAndConnects() = picksAndConnects("voss", "40:47:6A:20:00:04") { BLEUtility.activeDevice }

    /** An SPP headset is connected by the time it is picked: the connecting screen goes on to the connected one. */
    @Test
    fun picksTheConnectedCarboniteAndShowsItConnected() = picksAndConnects("carbonite", "40:47:6A:20:00:01") { Utility.activeDevice }

    /** A carbonite picked while a voss is the stored product (added from My devices) becomes the product, so the connected screen reads the carbonite. */
    @Test
    fun picksACarboniteWithAVossStored() = picksAndConnects("carbonite", "40:47:6A:20:00:01", stored = "voss") { Utility.activeDevice }

    private fun picksAndConnects(family: String, address: String, stored: String? = null, activeDevice: () -> ICPPDevice?) {
        val activity = Onboarding.start(headset = family)
        Onboarding.arrivesAt(activity, R.id.DeviceFoundFragment)
        stored?.let { AstroApplication.instance.preferenceProvider.productType = it }
        Onboarding.tap(activity, R.id.selectDeviceTypeImage)
        assertEquals(R.id.ConnectingDeviceFragment, Onboarding.nav(activity).currentDestination!!.id)

        Onboarding.arrivesAt(activity, R.id.DeviceConnectedFragment)
        assertEquals(family, AstroApplication.instance.preferenceProvider.productType)
        assertEquals(address, activeDevice()!!.address)
    }

    /** A rogueone out of its box is not in pairing mode: the app asks for it, and goes on once the user holds the pairing button. */
    @Test
    fun aRogueoneNotInPairingModeIsAskedToPair() {
        val activity = Onboarding.start(headset = "rogueone")
        Onboarding.arrivesAt(activity, R.id.DeviceFoundFragment)
        Onboarding.tap(activity, R.id.selectDeviceTypeImage)
        assertEquals(R.id.bluetoothPairingFragment, Onboarding.nav(activity).currentDestination!!.id)

        StandInHeadset.inRange()!!.pressPairingButton()
        Onboarding.arrivesAt(activity, R.id.DeviceConnectedFragment)
        assertEquals("40:47:6A:20:00:02", BLEUtility.activeDevice!!.address)
    }

    @Test
    fun aHeadsetThatDoesNotAnswerEndsOnTheFailedScreen() {
        val activity = Onboarding.start(headset = "voss")
        Onboarding.arrivesAt(activity, R.id.DeviceFoundFragment)
        System.clearProperty("stub.headset") // the headset leaves range after the scan saw it
        Onboarding.tap(activity, R.id.selectDeviceTypeImage)

        Onboarding.arrivesAt(activity, R.id.ConnectionFailedFragment)
        assertEquals(activity.getString(R.string.connection_timeout), Onboarding.view<TextView>(activity, R.id.connFailedTitleTV).text.toString())
    }
}
