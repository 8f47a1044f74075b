package com.peltedex.scorpius.headset.common.quickcontrol

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * For the rogueone / brycecanyon path the source sheet switches the headset's source; the
 * yellowstone balance sheet sends and shows the balance on its bar's -5..5 scale, and its volume
 * in the headset's steps; the carbonite's balance sheet sends its balance.
 */
@RunWith(RobolectricTestRunner::class)
class QuickControlSourceTest {

    private lateinit var device: ICPPDevice
    private lateinit var viewModel: HeadsetHomeViewModel
    private lateinit var sheet: View

    @After
    fun leaveRange() = StandInHeadsets.leave()

    private fun openSheet(family: String = "rogueone", mac: String = "40:47:6A:20:00:02", type: DeviceType = DeviceType.RougeOne,
                          destination: Int = R.id.BottomSheetTransmitterQuickControlFragment) {
        device = connect(family, mac, type)
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java).putExtra("isFromOnBoarding", true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // the home screen hands the connected headset to the activity's view model
        viewModel = ViewModelProvider(activity)[HeadsetHomeViewModel::class.java]
        viewModel.preferenceProvider = AstroApplication.instance.preferenceProvider
        runBlocking { viewModel.initManagersAndGetData(device, false) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        host.navController.navigate(destination)
        sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().firstOrNull()?.view?.takeIf { it.width > 0 } }
    }

    private fun choose(button: Int, source: Int) {
        sheet.findViewById<RadioButton>(button).performClick()
        waitFor { if (viewModel.activeSource == source) true else null }
    }

    /**
     * A chosen source is set on the headset and kept; PC is confirmed first: declining keeps the
     * headset's source and puts the radio back, continuing switches.
     */
    @Test
    fun theSheetSwitchesTheSourceAndSetsPcOnlyOnceConfirmed() {
        openSheet()
        choose(R.id.playstationRadioButton, AppConstants.RO_SWITCH_MODE_PLAYSTATION)
        assertEquals(AppConstants.RO_SWITCH_MODE_PLAYSTATION, device.getActiveSource().blockingGet().code)
        assertEquals(AppConstants.RO_SWITCH_MODE_PLAYSTATION, AstroApplication.instance.preferenceProvider.roHeadsetSwitchModeSelectedSource)

        sheet.findViewById<RadioButton>(R.id.pcRadioButton).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnCancel) }.performClick()
        waitFor { if (sheet.findViewById<RadioButton>(R.id.playstationRadioButton).isChecked) true else null }
        assertEquals(AppConstants.RO_SWITCH_MODE_PLAYSTATION, device.getActiveSource().blockingGet().code)

        sheet.findViewById<RadioButton>(R.id.pcRadioButton).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnContinue) }.performClick()
        waitFor { if (viewModel.activeSource == AppConstants.RO_SWITCH_MODE_PC) true else null }
        assertEquals(AppConstants.RO_SWITCH_MODE_PC, device.getActiveSource().blockingGet().code)
        assertTrue(sheet.findViewById<RadioButton>(R.id.pcRadioButton).isChecked)
    }

    /** A touch at the bar's right end is the balance's end: 5 shown, 10 on the headset's 0..10 scale. */
    @Test
    fun theYellowstoneBalanceSheetSendsAndShowsTheBalance() {
        openSheet("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone, R.id.bottomSheetQuickControlBalanceYc)
        // home reads the headset's centred 5
        waitFor { if (AstroApplication.instance.preferenceProvider.roBalanceValue == 5) true else null }
        val bar = sheet.findViewById<StartPointSeekBar>(R.id.customBalanceSeekbarYc)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.width.toFloat(), bar.height / 2f, 0))
        }
        waitFor { if (AstroApplication.instance.preferenceProvider.roBalanceValue == 10) true else null }
        assertEquals(10, device.getHeadsetMixBalance().blockingGet())
        assertEquals(5, bar.progress)
        assertEquals("5", sheet.findViewById<TextView>(R.id.balanceResYc).text.toString())
    }

    /**
     * With its transmitter connected, a carbonite's balance goes to the headset when the touch
     * ends: the bar's left end is all game, 20 on the headset's 0..20 scale.
     */
    @Test
    fun theCarboniteBalanceSheetSendsTheBalance() {
        AstroApplication.instance.preferenceProvider.isDongleConnected = true
        openSheet("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite, R.id.bottomSheetQuickControlBalance)
        val bar = sheet.findViewById<StartPointSeekBar>(R.id.customBalanceSeekbar)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, bar.height / 2f, 0))
        }
        waitFor { device.getHeadsetMixBalance().blockingGet().takeIf { it != 10 } }
        assertEquals(20, device.getHeadsetMixBalance().blockingGet())
    }

    /**
     * The rogueone's volume sheet opens at roVolumeInit: home reads the headset's 8 of 16 steps as
     * 50%, and a set step 5
     * comes back in the headset's notification as 31%, where the sheet reopens.
     */
    @Test
    fun theRogueoneVolumeSheetOpensAtTheHeadsetsVolume() {
        openSheet()
        val prefs = AstroApplication.instance.preferenceProvider
        waitFor { if (prefs.roVolumeInit == 50) true else null }
        viewModel.setHeadsetVolume(5)
        waitFor { if (prefs.roVolumeInit == 31) true else null }
    }

    /**
     * The headset counts each output's volume in 16 steps: home reads the LightSpeed output's 8 as
     * the sheet's 50%, and 75% goes to that output as step 12.
     */
    @Test
    fun theYellowstoneVolumeGoesInTheHeadsetsSteps() {
        openSheet("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone, R.id.bottomSheetQuickControlBalanceYc)
        val prefs = AstroApplication.instance.preferenceProvider
        waitFor { if (prefs.ysVolumeSteps == 16 && prefs.ysVolumeValue == 50) true else null }
        val bar = sheet.findViewById<SeekBar>(R.id.volume_seek_bar_yc)
        bar.progress = 75
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        val volumes = waitFor { device.getAdvanceVolume().blockingGet().map { it.volumePercentage }.takeIf { it[0] != 8 } }
        assertEquals(listOf(12, 8), volumes)
        assertEquals(75, prefs.ysVolumeValue)
    }
}
