package com.peltedex.scorpius.common.ui.fragments

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.utils.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The scan: the pairing flow scans, lists the headset in range and goes on to pick it. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun findsTheHeadsetInRange() {
        val activity = Onboarding.start(headset = "voss")
        Onboarding.arrivesAt(activity, R.id.DeviceFoundFragment)
        val found = DeviceFoundFragmentArgs.fromBundle(Onboarding.nav(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(listOf("40:47:6A:20:00:04"), found.bleDiscoveredDeviceList.map { it.address })
    }

    /** Scan again from the family's pairing screen: the new search finds the headset again, and it is listed once. */
    @Test
    fun scanAgainListsTheHeadsetOnce() {
        val activity = Onboarding.start(headset = "voss")
        Onboarding.arrivesAt(activity, R.id.DeviceFoundFragment)
        Onboarding.tap(activity, R.id.btDontSeeYourDevice)
        val list = Onboarding.view<RecyclerView>(activity, R.id.listDevice)
        Onboarding.idleUntil("the families listed") { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.lyDevice).performClick()
        Onboarding.arrivesAt(activity, R.id.BluetoothSettingFragment)
        Onboarding.tap(activity, R.id.btnScanAgain)
        Onboarding.arrivesAt(activity, R.id.DeviceFoundFragment)
        val found = DeviceFoundFragmentArgs.fromBundle(Onboarding.nav(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(listOf("40:47:6A:20:00:04"), found.bleDiscoveredDeviceList.map { it.address })
    }

    /** A new search starts without the earlier search's finds, so a headset that left range is not handed on as found. */
    @Test
    fun aNewSearchDoesNotReplayAHeadsetThatLeftRange() {
        val activity = Onboarding.start(headset = "voss")
        Onboarding.arrivesAt(activity, R.id.DeviceFoundFragment)
        System.setProperty("stub.headset", "carbonite")
        val events = activity.bleDiscoverer.searchDevice().test()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        events.dispose()
        assertEquals(emptyList<String>(), events.values().map { it.info.address })
    }

    /** The scan keeps the maker's addresses only: 40:47:6A with a fourth byte 20-28, upper case. */
    @Test
    fun keepsOnlyTheMakersAddresses() {
        val items = listOf("40:47:6A:20:00:04", "40:47:6A:29:00:04", "40:47:6a:20:00:04", "00:11:22:20:00:04", "40:47:6A:28:FF:0A")
            .map { DiscoveryInfoItem().apply { address = it } }
        assertEquals(listOf("40:47:6A:20:00:04", "40:47:6A:28:FF:0A"),
            Utility.getFilteredDevices(RuntimeEnvironment.getApplication(), items).map { it.address })
    }
}
