package com.peltedex.scorpius.headset.voss

import android.content.Intent
import android.widget.TextView
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.voss.microphone.fragment.VossMicrophoneAddCustomPresetGraphFragmentArgs
import com.peltedex.scorpius.headset.voss.microphone.fragment.VossMicrophoneStaticGraphFragmentArgs
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import com.google.gson.Gson
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Microphone EQ presets, input gain and signal clean-up with the stand-in headsets connected
 * through the app's DeviceManager, through the microphone view model the screens share.
 */
@RunWith(RobolectricTestRunner::class)
class VossMicrophoneViewModelTest {

    /** The repositories' static writers use the database their constructors open (on a phone one opens before it writes). */
    @Before
    fun openRepositories() {
        val app = AstroApplication.instance
        VossMicrophoneRepository(app)
        YellowstoneMicrophoneRepository(app)
        QuakeMicrophoneRepository(app)
    }

    @After
    fun outOfRange() = StandInHeadsets.leave()

    private fun viewModel() = VossHeadsetMicrophoneViewModel(AstroApplication.instance).also {
        it.preferenceProvider = AstroApplication.instance.preferenceProvider
    }

    private fun micPreset(id: Int, inputGain: Int) = VossMicrophonePreset(
        id, 0, id == 1, id == 1, "M$id", id, 0, id, """[{"frequency":100,"qFactor":22,"gain":"$id"}]""", 1,
        false, "", inputGain, "0a0b0c0d0e0f1011121314151617181$id",
        false, "", false, "", false, "", false, "", false, "", false, ""
    )

    /** The screen's gain range (its labels and the bounds of a typed gain) is the one the headset reports. */
    @Test
    fun inputGainIsReadFromAndWrittenToTheHeadset() {
        val device = connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        await(device.setMicGain(5).toSingleDefault(Unit))

        val viewModel = viewModel()
        waitFor { viewModel.inputGainValue.takeIf { it == 5 } }
        assertEquals(0..20, waitFor { (viewModel.minInputGainValue..viewModel.maxInputGainValue).takeIf { !it.isEmpty() && it.last > 0 } })

        viewModel.setMicInputGain(9, 0)
        waitFor { viewModel.inputGainValue.takeIf { it == 9 } }
        assertEquals(9, await(device.getMicGain()).micGainValue)
    }

    /** Choosing a microphone preset sends its bands and input gain and makes it the active one. */
    @Test
    fun choosingAMicrophonePresetMakesItActive() {
        val device = connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        VossMicrophoneRepository.insertHeadsetPresetData(micPreset(1, 3))
        VossMicrophoneRepository.insertHeadsetPresetData(micPreset(2, 7))
        val viewModel = viewModel()
        awaitValue(viewModel.getActiveVossheadphone()) { it.presetId == 1 }

        viewModel.setcustomActive(micPreset(2, 7), 1, true, true)
        awaitValue(viewModel.getActiveVossheadphone()) { it.presetId == 2 }
        waitFor { viewModel.inputGainValue.takeIf { it == 7 } }
        assertEquals(7, await(device.getMicGain()).micGainValue)
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getLogiVoiceAdvancedParaCustomEQ(0, 0, 1)))
    }

    /**
     * A custom microphone preset as home stores it from the headset (its bands, no advanced ones)
     * opens on its graph screen, which writes it flat advanced bands and labels them.
     */
    @Test
    fun aStoredCustomPresetOpensOnItsGraph() {
        connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        val preset = micPreset(4, 3)
        // The repository's static writer uses the database its constructor opens.
        VossMicrophoneRepository(AstroApplication.instance)
        VossMicrophoneRepository.insertHeadsetPresetData(preset)
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java)
            .putExtra("isFromOnDevice", true).putExtra("deviceName", "Headset").putExtra("deviceAddress", "40:47:6A:20:00:04")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        activity.navHostFragment!!.navController.navigate(R.id.vossMicrophoneStaticGraphFragment, VossMicrophoneStaticGraphFragmentArgs(preset).toBundle())
        assertEquals("80  Hz", waitFor { activity.findViewById<TextView>(R.id.txtBand1)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    /** With no active microphone preset stored yet, the new-preset graph screen opens. */
    @Test
    fun theNewPresetGraphOpensWithNoActivePresetStored() {
        connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java)
            .putExtra("isFromOnDevice", true).putExtra("deviceName", "Headset").putExtra("deviceAddress", "40:47:6A:20:00:04")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        activity.navHostFragment!!.navController.navigate(R.id.vossMicrophoneAddCustomPresetGraphFragment, VossMicrophoneAddCustomPresetGraphFragmentArgs("Mine").toBundle())
        assertEquals("Mine", waitFor { activity.findViewById<TextView>(R.id.txtPresetName)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    /** Yellowstone and quake3 keep their microphone presets in tables of their own. */
    @Test
    fun yellowstoneAndQuakeChoicesLandInTheirOwnPresets() {
        connect("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone)
        var viewModel = viewModel()
        listOf(micPreset(1, 3), micPreset(2, 7)).forEach {
            YellowstoneMicrophoneRepository.insertMicrophonePresetData(viewModel.vossToYsPreset(it))
        }
        awaitValue(viewModel.getActiveYsMicrophone()) { it.presetId == 1 }
        viewModel.setcustomActive(micPreset(2, 7), 1, true, true)
        awaitValue(viewModel.getActiveYsMicrophone()) { it.presetId == 2 }

        StandInHeadsets.leave()
        connect("quake3", "40:47:6A:20:00:06", DeviceType.Quake)
        viewModel = viewModel()
        listOf(micPreset(1, 3), micPreset(2, 7)).forEach {
            QuakeMicrophoneRepository.insertMicrophonePresetData(viewModel.vossToQuakePreset(it))
        }
        awaitValue(viewModel.getActiveQuakeMicrophone()) { it.presetId == 1 }
        viewModel.setcustomActive(micPreset(2, 7), 1, true, true)
        awaitValue(viewModel.getActiveQuakeMicrophone()) { it.presetId == 2 }
    }

    /**
     * Signal clean-up: a preset's six stages (state and parameters) are written to the headset,
     * and the screen's read of the headset gives them back.
     */
    @Test
    fun signalCleanUpOfAPresetReachesTheHeadset() {
        connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        val viewModel = viewModel()
        viewModel.fetchVossMicrophoneDetails()
        awaitValue(viewModel.signalCleanUpApiCount) { it == 12 }
        assertFalse(viewModel.signalCleanUpNoiseReductionState)

        val preset = micPreset(1, 3).apply {
            signalCleanUpNoiseReductionState = true
            signalCleanUpNoiseReductionParameters = Gson().toJson(NoiseReductionParameters(4, 3, 2, 1))
            signalCleanUpCompressorParameters = viewModel.signalCleanUpCompressorParameters
            signalCleanUpDeesserState = true
            signalCleanUpDeesserParameters = viewModel.signalCleanUpDeesserParameters
            signalCleanUpDepopperParameters = viewModel.signalCleanUpDepopperParameters
            signalCleanUpNoiseGateState = true
            signalCleanUpNoiseGateParameters = viewModel.signalCleanUpNoiseGateParameters
            signalCleanUpHighPassFilterParameters = viewModel.signalCleanUpHighPassFilterParameters
        }
        viewModel.updateVossMicrophoneDetails(preset)
        // The six writes reach the headset before it is read again.
        val settled = System.currentTimeMillis() + 1000
        waitFor { (System.currentTimeMillis() > settled).takeIf { it } }

        viewModel.signalCleanUpApiCount.value = 0
        viewModel.fetchVossMicrophoneDetails()
        awaitValue(viewModel.signalCleanUpApiCount) { it == 12 }
        assertTrue(viewModel.signalCleanUpNoiseReductionState)
        assertTrue(viewModel.signalCleanUpDeesserState)
        assertTrue(viewModel.signalCleanUpNoiseGateState)
        assertFalse(viewModel.signalCleanUpCompressorState)
        assertEquals(NoiseReductionParameters(4, 3, 2, 1), viewModel.signalCleanUpNoiseReductionParametersList.single())
    }
}
