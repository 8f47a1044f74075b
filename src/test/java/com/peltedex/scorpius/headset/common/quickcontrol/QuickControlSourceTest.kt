package com.peltedex.scorpius.headset.common.quickcontrol

import android.content.Intent
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 23 for the rogueone / brycecanyon path: the source sheet switches the headset's source. */
@RunWith(RobolectricTestRunner::class)
class QuickControlSourceTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun choosingPlayStationSwitchesTheHeadsetSource() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java).putExtra("isFromOnBoarding", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // the home screen hands the connected headset to the activity's view model
        val viewModel = ViewModelProvider(activity)[HeadsetHomeViewModel::class.java]
        viewModel.preferenceProvider = AstroApplication.instance.preferenceProvider
        runBlocking { viewModel.initManagersAndGetData(device, false) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        host.navController.navigate(R.id.BottomSheetTransmitterQuickControlFragment)
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<BottomSheetTransmitterQuickControlFragment>().firstOrNull() }
        val playStation = waitFor { sheet.view }.findViewById<RadioButton>(R.id.playstationRadioButton)
        playStation.performClick()

        waitFor { if (viewModel.activeSource == AppConstants.RO_SWITCH_MODE_PLAYSTATION) true else null }
        assertEquals(AppConstants.RO_SWITCH_MODE_PLAYSTATION, device.getActiveSource().blockingGet().code)
        assertTrue(playStation.isChecked)
        assertEquals(AppConstants.RO_SWITCH_MODE_PLAYSTATION, AstroApplication.instance.preferenceProvider.roHeadsetSwitchModeSelectedSource)
    }
}
