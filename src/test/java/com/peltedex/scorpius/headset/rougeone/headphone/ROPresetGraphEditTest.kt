/*
 * Drives HeadsetHomeViewModel against a connected rogueone headset and checks two preset flows.
 * The first is that an edited advanced preset's bands reach both the database row and the
 * headset's advanced EQ. The second is that a chosen custom preset is already the active row when
 * the view model reports that loading has ended. Each test seeds the preset table on a worker
 * thread, then builds the view model and assigns the connected device before calling it.
 */
package com.peltedex.scorpius.headset.rougeone.headphone

import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.CustomEQ
import com.google.gson.Gson
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Editing a custom preset on the rogueone preset graph (ROPresetGraphFragment) over BLE:
 * the edit is played from the headset's custom slot, the advanced bands when the preset is an
 * advanced one, and the preset table keeps the edited bands.
 */
@RunWith(RobolectricTestRunner::class)
class ROPresetGraphEditTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun anEditedAdvancedPresetPlaysItsAdvancedBandsAndIsStored() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        // Serialized with Gson so the row holds the same JSON string the assertions compare
        // against. Slider and advanced bands are kept apart to show that an advanced edit leaves
        // the slider bands untouched.
        val slider = Gson().toJson(listOf(RogueOneHeadsetBandInfo(100, 0, "5")))
        val advanced = Gson().toJson(listOf(RogueOneHeadsetBandInfo(120, 40, "9"), RogueOneHeadsetBandInfo(3000, 22, "3")))
        val preset = RogueOneHeadsetPreset(4, 1, true, false, "Custom 4", 4, 0, 4, slider, 2, true, "")
        Thread {
            // The insert runs on its own thread and join() blocks until it returns, so the row
            // exists before the view model is built.
            AstroScorpiusDatabase.getInstance(app).rougeOneHeadsetPresetDao()!!.insertHeadsetPresetData(preset)
        }.run { start(); join() }
        val viewModel = HeadsetHomeViewModel(app)
        viewModel.preferenceProvider = app.preferenceProvider
        viewModel.activeDevice = device

        // Set after the insert, so the stored row does not hold these bands yet; the wait below
        // passes only once setcustomForActive has written them.
        preset.advBandInfo = advanced
        viewModel.setcustomForActive(preset)

        val stored = awaitValue(viewModel.getHeadsetByPresetId(4)) { it.advBandInfo == advanced }
        assertEquals(slider, stored.bandInfo)
        // The expected CustomEQ values mirror the advanced band list with each string gain read as
        // an Int, so RogueOneHeadsetBandInfo(120, 40, "9") becomes CustomEQ(120, 40, 9).
        assertEquals(3, await(device.getActiveEQ(1)))
        assertEquals(
            listOf(CustomEQ(120, 40, 9), CustomEQ(3000, 22, 3)),
            await(device.getAdvancedParaCustomEQ(1, 3, 2, false))
        )
    }

    /**
     * Choosing custom Preset 4 from Preset 1: when loading ends (the graph screen then reads the
     * active preset) the table already holds Preset 4 as the active one, Preset 1 no longer.
     */
    @Test
    fun aChosenCustomPresetIsTheActiveOneWhenLoadingEnds() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        val dao = AstroScorpiusDatabase.getInstance(app).rougeOneHeadsetPresetDao()!!
        val bands = Gson().toJson(listOf(RogueOneHeadsetBandInfo(100, 22, "5")))
        val preset4 = RogueOneHeadsetPreset(3, 1, false, false, "Preset 4", 3, 0, 13, bands, 1, false, "")
        Thread {
            // The third constructor argument is the active flag: true for Preset 1 and false for
            // preset4, so the check shows the flag has moved.
            dao.insertHeadsetPresetData(RogueOneHeadsetPreset(0, 1, true, true, "Preset 1", 0, 0, 10, bands, 1, false, ""))
            dao.insertHeadsetPresetData(preset4)
        }.run { start(); join() }
        val viewModel = HeadsetHomeViewModel(app)
        viewModel.activeDevice = device

        var activeWhenLoaded: String? = null
        // The observer reads the active row on a worker thread at the moment loading turns false,
        // so a write made only afterwards would not be seen. activeWhenLoaded stays null until
        // then, which keeps waitFor waiting.
        viewModel.checkLoading.observeForever { loading ->
            if (loading == false) Thread { activeWhenLoaded = dao.getActiveHeadset(1).name }.run { start(); join() }
        }
        viewModel.setActiveCustomPreset(preset4, 0, true)

        assertEquals("Preset 4", waitFor { activeWhenLoaded })
    }
}
