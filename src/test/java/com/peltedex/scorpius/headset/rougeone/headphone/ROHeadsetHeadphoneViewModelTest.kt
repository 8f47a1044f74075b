package com.peltedex.scorpius.headset.rougeone.headphone

import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.garnelix.ue.centurion.eq.CustomEQ
import com.google.gson.Gson
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rogueone headphone / microphone EQ presets and noise gate over BLE with the stand-in
 * rogueone headset: the noise gate picked on the mic screen is set on the headset, and reading the
 * headset's noise gate back gives that level; on the brycecanyon stand-in, a custom preset saved
 * on the add-custom-graph screen is played from the headset's custom slot with its bands and
 * stored as the active preset, and a default preset chosen next is made active by its own index.
 */
@RunWith(RobolectricTestRunner::class)
class ROHeadsetHeadphoneViewModelTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun thePickedNoiseGateIsTheHeadsetsNoiseGate() {
        connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val preferences = (RuntimeEnvironment.getApplication() as AstroApplication).preferenceProvider
        val viewModel = ROHeadsetHeadphoneViewModel(RuntimeEnvironment.getApplication())

        viewModel.setNoiseGatedata(3, preferences)
        waitFor { preferences.roNoisegateInit.takeIf { it == 3 } }

        preferences.roNoisegateInit = 0
        viewModel.getMicrophoneNoiseGate(preferences)
        waitFor { viewModel.checkNoiseGateData.value?.takeIf { it } }
        assertEquals(3, preferences.roNoisegateInit)
    }

    /** Home reads the headset's noise gate levels; the mic screen's drop-down lists them from there. */
    @Test
    fun theNoiseGateDropDownListsTheHeadsetsLevels() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        HeadsetHomeViewModel(app).apply { preferenceProvider = app.preferenceProvider; activeDevice = device }.getHeadsetModuleDataFromFirmware()
        val levels = waitFor { app.preferenceProvider.roNoiseGateROList?.takeIf { it.length > 2 } }
        assertEquals(listOf("Off", "Home", "Night", "Tournament"), Gson().fromJson(levels, Array<Int>::class.java).map { Utility.inputNameForNoiseGate(app, it) })
    }

    @Test
    fun aSavedCustomPresetPlaysFromTheCustomSlotAndADefaultOneByItsOwnIndex() {
        val viewModel = connectedViewModel()
        val bands = listOf(RogueOneHeadsetBandInfo(100, 22, "7"), RogueOneHeadsetBandInfo(2000, 30, "12"))
        val custom = preset(5, active = false, bandInfo = Gson().toJson(bands))
        inDatabase(preset(1, active = true), preset(2, active = false), custom)

        viewModel.setActiveCustomPreset(custom, 1, true)

        val active = awaitValue(viewModel.getActiveROheadphone(1)) { it.presetId == 5 }
        assertEquals("Custom 5", active.name)
        assertEquals(3, await(BLEUtility.activeDevice!!.getActiveEQ(1)))
        assertEquals(
            listOf(CustomEQ(100, 22, 7), CustomEQ(2000, 30, 12)),
            await(BLEUtility.activeDevice!!.getAdvancedParaCustomEQ(1, 3, 2, false))
        )

        viewModel.setActiveCustomPreset(preset(2, active = false), 5, true)

        assertEquals(2, awaitValue(viewModel.getActiveROheadphone(1)) { it.presetId == 2 }.presetId)
        assertEquals(2, await(BLEUtility.activeDevice!!.getActiveEQ(1)))
    }

    /** The presets run on brycecanyon's stand-in, the family that shares rogueone's EQ screens. */
    private fun connectedViewModel(): ROHeadsetHeadphoneViewModel {
        connect("brycecanyon", "40:47:6A:20:00:03", DeviceType.BryceCanyon)
        return ROHeadsetHeadphoneViewModel(RuntimeEnvironment.getApplication()).also {
            it.preferenceProvider = (RuntimeEnvironment.getApplication() as AstroApplication).preferenceProvider
        }
    }

    private fun preset(index: Int, active: Boolean, bandInfo: String = "[]") = RogueOneHeadsetPreset(
        index, 1, active, index < 3, if (index < 3) "Preset $index" else "Custom $index", index, 0, index, bandInfo, 2, false, ""
    )

    /** Room refuses the main thread, as on a phone. */
    private fun inDatabase(vararg presets: RogueOneHeadsetPreset) = Thread {
        presets.forEach {
            AstroScorpiusDatabase.getInstance(RuntimeEnvironment.getApplication()).rougeOneHeadsetPresetDao()!!
                .insertHeadsetPresetData(it)
        }
    }.run { start(); join() }
}
