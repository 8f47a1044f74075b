package com.peltedex.scorpius.headset.carbonite.microphone

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.tap
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.BottomSheetQuickControlFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import standin.headset.StandInHeadset

/**
 * From the carbonite's home: the microphone tile names the microphone in use, and the
 * side tone sheet shows and sets that microphone's side tone, as the boom microphone is plugged in;
 * the microphone's tab lists the noise gate levels; also its mode text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeMicrophoneTest {

    private val standIns = StandIns.start()

    @After
    fun leave() {
        StandInHeadsets.leave()
        standIns.close()
        Thread { AstroScorpiusDatabase.getInstance(app).headsetProfileDao().deleteAllHeadsetProfileData() }.run { start(); join() }
    }

    private val app = AstroApplication.instance

    @Test
    fun theMicrophoneTileAndTheSideToneFollowTheBoomMicrophone() {
        val device = connect()
        // the boom microphone's side tone, set on an earlier day
        device.setSideToneLevel(device, 1, 30).blockingAwait()

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        waitFor { home.findViewById<View>(R.id.slide_up_arrow) }.performClick()
        val tile = { waitFor { home.findViewById<RecyclerView>(R.id.recyclerviewDetails)?.getChildAt(0) }
            .findViewById<TextView>(R.id.txtModuleDescription).text.toString() }
        waitFor { tile().takeIf { it == app.getString(R.string.internal_microphone) } }

        StandInHeadset.at("40:47:6A:20:00:01")!!.plugBoomMic(true)
        waitFor { tile().takeIf { it == app.getString(R.string.boom_microphone) } }

        host.navController.popBackStack()
        waitFor { home.findViewById<RecyclerView>(R.id.quickControlRecyclerview)?.getChildAt(2) }
            .findViewById<View>(R.id.layout_quick_controls).performClick()
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<BottomSheetQuickControlFragment>().firstOrNull()?.view }
        assertEquals("30%", sheet.findViewById<TextView>(R.id.percentage).text.toString())
        val bar = sheet.findViewById<SeekBar>(R.id.seekBar)
        bar.progress = 45
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        waitFor { device.getSideToneLevel(device).blockingGet().takeIf { it[1].value == 45 } }
        assertEquals(0, device.getSideToneLevel(device).blockingGet()[0].value)
    }

    /**
     * On a fresh install: the microphone tile opens on the first visit to home details,
     * the internal microphone's tab lists the four noise gate levels, and the one tapped by its
     * name is set on the headset.
     */
    @Test
    fun theNoiseGateLevelsAreListedAndTheOneTappedIsSet() {
        connect()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        waitFor { home.findViewById<View>(R.id.slide_up_arrow) }.performClick()
        tap(home.window.decorView, app.getString(R.string.microphone))
        val levels = waitFor { home.findViewById<RecyclerView>(R.id.rvNoiseGate)?.takeIf { it.childCount == 4 } }

        tap(levels, app.getString(R.string.night))
        val viewModel = ViewModelProvider(home)[HeadsetHomeViewModel::class.java]
        waitFor { viewModel.internalNoiseGateValue.value?.takeIf { it == 1 } }
    }

    /**
     * The home's first read of the headset's noise gate ends the profiles' initial launch, so a
     * later home checks the headset's profile UUID against the stored profiles: the one the first
     * launch stored is found, and the headset runs no external profile.
     */
    @Test
    fun theFirstLaunchEndsAndALaterHomeFindsTheHeadsetsProfile() {
        connect()
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        waitFor { (!app.preferenceProvider.isProfilesInitialLaunch).takeIf { it } }
        val later = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        assertEquals(false, waitFor { ViewModelProvider(later)[HeadsetHomeViewModel::class.java].isExternalProfile.value })
    }

    /** The mode text names the transmitter's host as home connects, set to a console on an earlier day. */
    @Test
    fun theModeTextNamesTheTransmittersHost() {
        connect().setQuickControlTransmitterData(1).blockingAwait()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        waitFor { home.findViewById<TextView>(R.id.transmitterModeTv)?.text?.takeIf { it.toString() == app.getString(R.string.lbl_xbox) } }
    }

    private fun connect(): ICPPDevice {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        app.preferenceProvider.currentHeadsetDeviceModel = "A30 CB PA1"
        // the profile the tour stored
        Thread { AstroScorpiusDatabase.getInstance(app).headsetProfileDao().insertProfilesData(
            HeadsetProfile(1, "Game", true, false, 0, null, 1, 0, 0, 0, 0, 0, null, 0)) }.run { start(); join() }
        return StandInHeadsets.connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
    }
}
