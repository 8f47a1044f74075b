package com.peltedex.scorpius.headset.common.otaro

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A failed install (a class of its own: after it, RoFirmwareUpdateTest's update in the
 * same JVM no longer started writing).
 */
@RunWith(RobolectricTestRunner::class)
class RoFirmwareUpdateFailedTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    /**
     * A headset slower than the seconds it answered: the update fails when the install timer
     * ends, and the completion that comes late leaves the error screen as it is.
     */
    @Test
    fun aLateCompletionLeavesTheErrorScreen() {
        connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java).putExtra("isFromOnBoarding", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment).navController
        nav.navigate(R.id.headsetROUpdatingFragment)
        val viewModel = ViewModelProvider(activity)[HeadsetROOTALandingViewModel::class.java]
        viewModel._dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.Install(0)
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.headsetROOTAErrorFragment } }

        // on a phone, a navigation that throws on the main thread stops the app
        val stops = mutableListOf<Throwable>()
        val phone = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> stops.add(e) }
        viewModel._dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.ConfirmDFU("100.0.0")
        repeat(10) { StandInHeadsets.idle() }
        Thread.currentThread().uncaughtExceptionHandler = phone
        assertEquals(listOf<Throwable>(), stops)
        assertEquals(R.id.headsetROOTAErrorFragment, nav.currentDestination?.id)
    }
}
