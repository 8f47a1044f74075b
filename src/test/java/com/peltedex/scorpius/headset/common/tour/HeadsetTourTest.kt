package com.peltedex.scorpius.headset.common.tour

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/** Job 24: the tour after onboarding, with the stand-in rogueone connected. */
@RunWith(RobolectricTestRunner::class)
class HeadsetTourTest {

    @After
    fun leaveRange() {
        System.clearProperty("stub.headset")
        BLEUtility.activeDevice = null
    }

    @Test
    fun theHeadphonePageListsTheHeadsetPresetsAndSetsTheChosenOne() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java).putExtra("isFromOnBoarding", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        assertEquals(R.id.tourFragment, host.navController.currentDestination!!.id)
        val tour = host.childFragmentManager.primaryNavigationFragment as HeadsetTourFragment

        // the fourth page: the headphone EQ presets (instance 1), read from the headset into the DB
        tour.binding.tourViewpager.currentItem = 3
        val page = waitFor { tour.childFragmentManager.fragments.filterIsInstance<HeadsetRogueOneTourDetailsFragment>()
            .firstOrNull { it.currentInstance == 1 && it.testSoundList.size == 4 } }
        page.binding.testSoundLayout.testSoundListView.performItemClick(null, 1, 1L)

        waitFor { if (device.getActiveEQ(1).blockingGet() == 1) true else null }
    }

    private fun connect(family: String, mac: String, type: DeviceType): ICPPDevice {
        System.setProperty("stub.headset", family)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = family
        val connected = LinkedBlockingQueue<Any>()
        GlobalContext.get().get<DeviceManager>().connectToDevice(ConnectionType.BLE, mac, type.ordinal)
            .subscribe({ connected.add(it) }, { connected.add(it) })
        val device = waitFor { connected.peek() } as ICPPDevice
        BLEUtility.activeDevice = device
        return device
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
