package com.peltedex.scorpius.headset.common.tour

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 24: the tour after onboarding, with the stand-in rogueone connected. */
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
        assertEquals(R.id.tourFragment, host.navController.currentDestination!!.id)
        val tour = host.childFragmentManager.primaryNavigationFragment as HeadsetTourFragment

        // the fourth page: the headphone EQ presets (instance 1), read from the headset into the DB
        tour.binding.tourViewpager.currentItem = 3
        val page = waitFor { tour.childFragmentManager.fragments.filterIsInstance<HeadsetRogueOneTourDetailsFragment>()
            .firstOrNull { it.currentInstance == 1 && it.testSoundList.size == 4 } }
        page.binding.testSoundLayout.testSoundListView.performItemClick(null, 1, 1L)

        waitFor { if (device.getActiveEQ(1).blockingGet() == 1) true else null }
    }
}
