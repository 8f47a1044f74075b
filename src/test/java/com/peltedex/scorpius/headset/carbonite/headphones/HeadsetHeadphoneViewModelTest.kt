/*
 * Runs HeadsetHeadphoneViewModel and the home screen over a simulated carbonite headset that
 * StandInHeadsets connects at a fixed address. Each test connects first. The headset's answers
 * arrive through the main looper, so the tests drive it with idle and waitFor, and tap finds views
 * by their text. After each test the headset leaves range, and the second test also closes its own
 * StandIns when it ends. The preset data is read back from the headset itself, not from the view
 * model's own state.
 */
package com.peltedex.scorpius.headset.carbonite.headphones

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.idle
import com.peltedex.scorpius.headset.common.StandInHeadsets.tap
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandIns

/**
 * Carbonite headphone EQ presets over SPP with the stand-in carbonite headset: an edited
 * custom preset is sent to the headset, its bands scaled by ten, and read back as the headset's EQ;
 * on the preset list the preset tapped by its name is the one the headset plays, and home details'
 * Headphones row names it.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetHeadphoneViewModelTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun anEditedCustomPresetIsWhatTheHeadsetPlays() {
        connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        val viewModel = HeadsetHeadphoneViewModel(RuntimeEnvironment.getApplication())

        // The constructor arguments include the custom bands 3, 0, 2, 1 and 5 and the CUSTOM
        // ordinal. The other arguments are kept as given.
        viewModel.setActiveHeadphonePreset(
            HeadsetEQProfile(7, "Mine", true, HeadsetEQProfileFrequency(3, 0, 2, 1, 5), null, HeadsetEQSetting.CUSTOM.ordinal, 1)
        )
        // Fifty idle passes give the preset write time to reach the headset before it is read
        // back.
        repeat(50) { idle() }
        viewModel.getHeadphonePresetDetails()

        // waitFor keeps polling until the state flow holds a HeadphonePresetInfo, skipping any
        // other state emitted first.
        val info = waitFor { viewModel.uiStateFlow.value as? HeadsetHeadphoneViewModel.UiStateFlow.HeadphonePresetInfo }
        val eq = info.headphonePresetInfo!!
        assertEquals(HeadsetEQSetting.CUSTOM, eq.eqMode)
        // Each band is scaled by ten: 3 becomes 30, 0 stays 0, 2 becomes 20, 1 becomes 10 and 5
        // becomes 50.
        assertEquals(listOf(30, 0, 20, 10, 50), eq.profile.let {
            listOf(it.eqBand0Gain, it.eqBand1Gain, it.eqBand2Gain, it.eqBand3Gain, it.eqBand4Gain)
        })
    }

    @Test
    fun thePresetTappedByItsNameOnTheListIsWhatTheHeadsetPlays() = StandIns.start().use {
        val device = connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        val app = RuntimeEnvironment.getApplication()
        // Both presets are inserted on a separate thread, and join makes sure they are stored
        // before home opens.
        Thread {
            val presets = AstroScorpiusDatabase.getInstance(app).eqProfileDao()!!
            presets.insertEQProfileData(HeadsetEQProfile(1, "Immersive", false, HeadsetEQProfileFrequency(0, 0, 0, 0, 0), null, HeadsetEQSetting.ASTRO_IMMERSIVE.ordinal, 1))
            presets.insertEQProfileData(HeadsetEQProfile(2, "Footstep", false, HeadsetEQProfileFrequency(0, 0, 0, 0, 0), null, HeadsetEQSetting.ASTRO_FOOTSTEP.ordinal, 2))
        }.run { start(); join() }
        // setup() takes the activity through create, start and resume.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        waitFor { home.findViewById<View>(R.id.slide_up_arrow) }.performClick()
        tap(home.window.decorView, app.getString(R.string.headphones))
        (waitFor { home.findViewById<View>(R.id.txtHeadphoneProfile) }.parent as View).performClick()

        tap(home.window.decorView, "Footstep")
        // Passes only once the headset itself reports FOOTSTEP; any earlier mode keeps waitFor
        // polling.
        assertEquals(HeadsetEQSetting.ASTRO_FOOTSTEP, waitFor { await(device.getHeadsetEQ()).eqMode.takeIf { it == HeadsetEQSetting.ASTRO_FOOTSTEP } })

        // back on home details, the Headphones row names the preset picked
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); idle() }
        // Child 1 of the details list is taken as the Headphones row.
        assertEquals("Footstep", waitFor { home.findViewById<RecyclerView>(R.id.recyclerviewDetails)?.getChildAt(1)
            ?.findViewById<TextView>(R.id.txtModuleDescription)?.text?.toString()?.takeIf { it == "Footstep" } })
    }
}
