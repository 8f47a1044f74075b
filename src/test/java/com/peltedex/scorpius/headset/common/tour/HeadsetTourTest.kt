package com.peltedex.scorpius.headset.common.tour

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.idle
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tour after onboarding, with the stand-in rogueone connected. */
@RunWith(RobolectricTestRunner::class)
class HeadsetTourTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun theHeadphonePageListsTheHeadsetPresetsAndSetsTheChosenOne() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java).putExtra("isFromOnBoarding", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        // The onboarding extra should open on the tour; checking it here makes a wrong start
        // screen fail at once instead of in the page search below.
        assertEquals(R.id.tourFragment, host.navController.currentDestination!!.id)
        val tour = host.childFragmentManager.primaryNavigationFragment as HeadsetTourFragment

        // the fourth page: the headphone EQ presets (instance 1), read from the headset into the DB
        tour.binding.tourViewpager.currentItem = 3
        // The page fragment may not exist yet, or may not have its presets yet, so the wait
        // requires both instance 1 and a list of four entries.
        val page = waitFor { tour.childFragmentManager.fragments.filterIsInstance<HeadsetRogueOneTourDetailsFragment>()
            .firstOrNull { it.currentInstance == 1 && it.testSoundList.size == 4 } }
        // Position 1 is the second listed preset, which should make the headset's active EQ for
        // instance 1 equal to 1.
        page.binding.testSoundLayout.testSoundListView.performItemClick(null, 1, 1L)

        waitFor { if (device.getActiveEQ(1).blockingGet() == 1) true else null }
    }

    /**
     * Skip stores the headset and refreshes its time once.
     */
    @Test
    fun skipStoresTheHeadsetWithoutRewritingItForGood() {
        val activity = skipToHome()
        var emissions = 0
        // Collects the device table on the IO dispatcher and counts only non-empty emissions, that
        // is, emissions holding the row Skip stored.
        val rows = CoroutineScope(Dispatchers.IO).launch {
            AstroScorpiusDatabase.getInstance(activity).logiDeviceDao().getAllDeviceData().collect { if (it.isNotEmpty()) emissions++ }
        }
        waitFor { if (emissions > 0) true else null }
        // Forty idle rounds let the single time refresh land before the count is taken.
        repeat(40) { idle() }
        val settled = emissions
        // A row rewritten again and again would raise the count during these further rounds; with
        // the row settled, a count of 2 stays 2.
        repeat(40) { idle() }
        // Stops collecting, so no emission can arrive between the cancel and the comparison.
        rows.cancel()
        assertEquals(settled, emissions)
    }

    /** Home takes the tour's place, so back on home after Skip leaves the app instead of showing the tour again. */
    @Test
    fun backOnHomeAfterSkipDoesNotShowTheTour() {
        val activity = skipToHome()
        activity.onBackPressed()
        // Home has replaced the tour in the back stack, so back closes the activity.
        assertTrue(activity.isFinishing)
    }

    /** The tour after onboarding with the stand-in rogueone connected, skipped to home. */
    private fun skipToHome(): HomeActivity {
        connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java).putExtra("isFromOnBoarding", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as HeadsetTourFragment).binding.skipTextView.performClick()
        // Skip navigates asynchronously, so the test waits for HomeFragment before handing back
        // the activity.
        waitFor { if (host.navController.currentDestination!!.id == R.id.HomeFragment) true else null }
        return activity
    }
}
