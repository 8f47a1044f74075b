package com.peltedex.scorpius.headset.rougeone.routing

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import com.google.gson.Gson
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.tap
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.rougeone.routing.fragment.RORoutingChoosePresetFragment
import com.peltedex.scorpius.headset.rougeone.routing.model.GetMixerSettingInputInfo
import com.peltedex.scorpius.headset.rougeone.routing.model.InputOutputTypeInfo
import com.peltedex.scorpius.headset.rougeone.routing.model.MixerInfo
import com.peltedex.scorpius.headset.rougeone.routing.viewmodel.RORoutingPresetViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rogueone routing / mixer presets over BLE with the stand-in rogueone headset: the
 * routing view model sends a mixer setting to the headset, reads it back and stores it in the
 * active routing preset that the routing screen shows; the screen reads the base station's inputs,
 * outputs, connected states and mixer range; its preset chooser takes another preset after the
 * active one was tapped.
 */
@RunWith(RobolectricTestRunner::class)
class RORoutingPresetViewModelTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun mixerSettingsReadFromTheHeadsetAreStoredInThePreset() {
        connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        val viewModel = RORoutingPresetViewModel(app)
        viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        viewModel.insertRoRoutingInfoData(
            RogueOneHeadsetRoutingPreset(0, "Default", 0, true, true, 2, 0, 0, 0, "")
        )
        // The headset's output 2 (type 3) and two inputs, as getInputInfo / getOutputInfo list them.
        viewModel.outputInfo.add(InputOutputTypeInfo(2, 3))
        viewModel.inputInfo.add(InputOutputTypeInfo(0, 5))
        viewModel.inputInfo.add(InputOutputTypeInfo(1, 8))

        viewModel.setMixerSetting(
            2, 10, 0, 2,
            listOf(MixAmpProGetMixerSettingInputInfo(0, 7, 0), MixAmpProGetMixerSettingInputInfo(1, 4, 1)),
            0, 0, app.preferenceProvider
        )
        awaitValue(viewModel.setMixerSetting) { true }
        viewModel.getGetMixerSettings(true)

        val preset = awaitValue(viewModel.getActiveRORouting()) { it.inputInfo.isNotEmpty() }
        assertEquals(3, preset.outputId)
        assertEquals(10, preset.outputGain)
        assertEquals(
            listOf(GetMixerSettingInputInfo(0, 5, 7, 0), GetMixerSettingInputInfo(1, 8, 4, 1)),
            Gson().fromJson(preset.inputInfo, Array<GetMixerSettingInputInfo>::class.java).toList()
        )
    }

    /**
     * The routing screen's read of the base station (on the brycecanyon stand-in): inputs and
     * outputs with their types, the connected inputs (state 1) and outputs, and the mixer's gain
     * range, read once in that order before the screen is told.
     */
    @Test
    fun theRoutingScreenReadsTheBaseStationsInputsOutputsAndStates() {
        val device = connect("brycecanyon", "40:47:6A:20:00:03", DeviceType.BryceCanyon)
        val viewModel = RORoutingPresetViewModel(RuntimeEnvironment.getApplication() as AstroApplication)
        viewModel.initManagersAndGetData(device)

        viewModel.callApi()
        awaitValue(viewModel.getMixerSettingUpdated) { it }

        assertEquals(listOf(5, 6, 8, 0), viewModel.inputInfo.map { it.type })
        assertEquals(listOf(1, 8), viewModel.outputInfo.map { it.type })
        assertEquals(listOf(true, true, true, false), viewModel.inputStateInfo)
        assertEquals(listOf(1), viewModel.outputStateInfo)
        assertEquals(MixerInfo(4, 0, 100, 1), viewModel.mixerInfoData)
    }

    @Test
    fun theChooserTakesAnotherPresetAfterTheActiveOneWasTapped() {
        connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        app.preferenceProvider.activeRoutingPreset = 0
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val viewModel = ViewModelProvider(activity)[RORoutingPresetViewModel::class.java]
        viewModel.insertRoRoutingInfoData(RogueOneHeadsetRoutingPreset(0, "Default", 0, true, true, 2, 0, 0, 0, "[]"))
        viewModel.insertRoRoutingInfoData(RogueOneHeadsetRoutingPreset(1, "Chat", 1, false, true, 2, 0, 0, 0, "[]"))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        // the routing screen, whose active preset's bar opens the chooser
        host.navController.navigate(R.id.RORoutingPresetFragment)
        waitFor { activity.findViewById<View>(R.id.txtActivePresetName) }.performClick()
        val chooser = waitFor { host.childFragmentManager.fragments.filterIsInstance<RORoutingChoosePresetFragment>().firstOrNull()?.view }

        tap(chooser, "Default")
        tap(chooser, "Chat")

        waitFor { if (app.preferenceProvider.activeRoutingPreset == 1) true else null }
    }
}
