package com.peltedex.scorpius.headset.common.ota

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import java.io.File

/**
 * The carbonite's firmware update through headset/common/ota. The replacement server
 * offers a newer firmware; its package is downloaded and unpacked, each module is prepared,
 * written in the headset's chunks and verified on the stand-in carbonite, then installed; the
 * headset restarts, the app reconnects it and confirms the update, and the completion screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class CarboniteFirmwareUpdateTest {

    private val standIns = StandIns.start()

    @After
    fun leave() {
        StandInHeadsets.leave()
        standIns.close()
    }

    @Test
    fun theOfferedFirmwareIsWrittenModuleByModuleAndInstalled() {
        val app = AstroApplication.instance
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val device = connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        // what the onboarding read from the headset
        app.preferenceProvider.apply {
            currentHeadsetDeviceModel = "A30 CB PA1"
            currentHeadsetHardwareRevision = "1.0"
            currentHeadsetFirmwareVersion = "1.4.12"
            prefHeadsetColor = 0
        }

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment).navController
        nav.navigate(R.id.headsetOTALandingFragment)
        waitFor { home.findViewById<View>(R.id.btnStartUpdate) }.performClick()

        // every module prepared, written in the headset's chunks and verified, then installed:
        // the headset holds no update in progress and took the last module (tabor) whole, its
        // last chunk padded to the chunk size
        val tabor = File(app.filesDir, "AstroFirmwareUpdates/tabor.cfs.bin.dfu")
        waitFor { device.getDFUState().blockingGet().takeIf { tabor.length() > 0 && it.State == 0 && it.offset >= tabor.length() } }
        assertEquals(4096L, tabor.length())
        assertEquals(R.id.headsetOTAStepsFragment, nav.currentDestination?.id)

        // the headset restarts into the new firmware: it leaves range and comes back, the app
        // connects it again and confirms the update on it, and the completion screen shows with
        // the version the server offered read back from the headset
        waitFor { if (Utility.activeDevice == null) true else null }
        waitFor { if (nav.currentDestination?.id == R.id.headsetOTACompleteFragment) true else null }
        assertEquals("100.0.0", app.preferenceProvider.currentHeadsetFirmwareVersion)
    }
}
