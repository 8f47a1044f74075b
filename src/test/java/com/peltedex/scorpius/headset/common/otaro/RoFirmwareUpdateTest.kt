package com.peltedex.scorpius.headset.common.otaro

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns

/**
 * For the rogueone / brycecanyon, through common/otaro: the firmware the replacement server offers
 * is downloaded, written to the stand-in headset and verified through OTARepository (started when
 * OtaUpdateWorker succeeds), then the new-firmware screen shows; NotificationsManager tells a user
 * who left the app. Back in the app, the install runs to the complete screen.
 */
@RunWith(RobolectricTestRunner::class)
class RoFirmwareUpdateTest {

    companion object {
        private lateinit var standIns: StandIns

        @BeforeClass
        @JvmStatic
        fun startServers() {
            standIns = StandIns.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = standIns.close()
    }

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun theOfferedFirmwareIsWrittenToTheHeadsetAndVerified() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        // what the onboarding read from the headset (the library keeps the version it read)
        assertEquals("1.4.12", await(device.getDeviceFirmwareVersion(device)))
        AstroApplication.instance.preferenceProvider.apply {
            currentHeadsetDeviceModel = DeviceType.RougeOne.typeName
            currentHeadsetHardwareRevision = "1.0"
            currentHeadsetFirmwareVersion = "1.4.12"
            prefHeadsetColor = 1
        }
        AstroApplication.instance.preferenceProvider.prefHeadsetName = "My RO"
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java).putExtra("isFromOnBoarding", true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        host.navController.navigate(R.id.headsetROOTALandingFragment)
        waitFor { activity.findViewById<View>(R.id.btnStartUpdate) }.performClick()
        // the user leaves the app while the image is being written
        waitFor { if (device.getDFUState().blockingGet().State == 2) true else null }
        controller.pause()

        waitFor { if (host.navController.currentDestination?.id == R.id.headsetRONewFirewareFragment) true else null }
        // the headset took the whole image the server offered, its last chunk padded to the
        // chunk size, and holds it verified (DFU state 3)
        val image = java.io.File(AstroApplication.instance.filesDir, "AstroFirmwareUpdates/rogueOneFirmwareUpdate.dfu")
        val state = device.getDFUState().blockingGet()
        assertEquals(3, state.State)
        assertEquals((image.length().toInt() + 199) / 200 * 200, state.offset)
        // and, the app being in the background, a notification says the update is ready
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("My RO Update is available", posted.single().extras.getString(Notification.EXTRA_TITLE))

        // back in the app the user starts the install and says Okay to the base station's popup:
        // the headset installs for the seconds it answered and says it is done, and the complete
        // screen shows with the version the server offered read back from the headset
        controller.resume()
        waitFor { activity.findViewById<View>(R.id.btnStartUpdate) }.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnOkay) }.performClick()
        waitFor { host.navController.currentDestination?.id?.takeIf { it != R.id.headsetROUpdatingFragment } }
        assertEquals(R.id.headsetROOTACompleteFragment, host.navController.currentDestination?.id)
        assertEquals("100.0.0", AstroApplication.instance.preferenceProvider.currentHeadsetFirmwareVersion)
    }
}
