package com.peltedex.scorpius.headset.common.otaro

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.StandInHeadsets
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
import standin.StandIns

/**
 * Job 27 (rogueone / brycecanyon through common/otaro): the firmware the replacement server offers
 * is downloaded, written to the stand-in headset and verified, then the new-firmware screen shows.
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
        // what the onboarding read from the headset
        AstroApplication.instance.preferenceProvider.apply {
            currentHeadsetDeviceModel = DeviceType.RougeOne.typeName
            currentHeadsetHardwareRevision = "1.0"
            currentHeadsetFirmwareVersion = "1.4.12"
            prefHeadsetColor = 1
        }
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java).putExtra("isFromOnBoarding", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        host.navController.navigate(R.id.headsetROOTALandingFragment)
        waitFor { activity.findViewById<View>(R.id.btnStartUpdate) }.performClick()

        waitFor { if (host.navController.currentDestination?.id == R.id.headsetRONewFirewareFragment) true else null }
        // the headset took the whole image the server offered and holds it verified (DFU state 3)
        val image = java.io.File(AstroApplication.instance.filesDir, "AstroFirmwareUpdates/rogueOneFirmwareUpdate.dfu")
        val state = device.getDFUState().blockingGet()
        assertEquals(3, state.State)
        assertEquals(image.length().toInt(), state.offset)
    }
}
