/*
 * Checks the profile path of HeadsetHomeViewModel with a connected rogueone headset. Sending the
 * active profile to firmware sets the headset's brightness and reports Success. Saving and then
 * activating the profile's headphone preset makes preset 2 the active row in the table and the
 * value getActiveEQ(1) returns.
 */
package com.peltedex.scorpius.headset.rougeone.profile

import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel.ProfileUpdateStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rogueone profiles over BLE with the stand-in rogueone headset, through the view model
 * of ROHeadsetChooseProfileFragment: a chosen profile sets its light brightness on the headset and
 * reports Success; the screen then makes the profile's headphone preset the active one, on the
 * headset and in the preset table (the preset that was active is no longer).
 */
@RunWith(RobolectricTestRunner::class)
class ROProfileTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun aChosenProfileSetsItsBrightnessAndItsHeadphonePreset() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        val db = AstroScorpiusDatabase.getInstance(app)
        Thread {
            db.rougeOneHeadsetPresetDao()!!.insertHeadsetPresetData(preset(1, active = true))
            db.rougeOneHeadsetPresetDao()!!.insertHeadsetPresetData(preset(2, active = false))
        }.run { start(); join() }
        val viewModel = HeadsetHomeViewModel(app)
        viewModel.preferenceProvider = app.preferenceProvider
        viewModel.activeDevice = device
        // The 3 and the 2 in this profile are the values asserted later: brightness 3 read from
        // the headset and preset 2 as the active preset.
        viewModel.activeROHeadsetProfile = RogueOneProfiles(4, "uuid", "Custom 1", true, false, 1, 3, 0L, 2, 0)

        viewModel.setActiveHeadsetProfileToFirmware()
        // Blocks until the state flow reaches Success, so the brightness is read only after the
        // view model reports the write as done.
        waitFor { viewModel.profileUpdateStateFlow.value.takeIf { it == ProfileUpdateStateFlow.Success } }
        assertEquals(3, await(device.getMixAmpProBrightness()))

        // The predicate accepts the first row emitted for preset 2; only its eqIndex is used.
        val preset = awaitValue(viewModel.getHeadsetByPresetId(2)) { true }
        // preset(2) carries eqIndex 2 because the helper puts the id into each of its index
        // fields, so both calls receive headset 1 and index 2.
        viewModel.saveHeadsetForDB(1, preset.eqIndex)
        viewModel.setActivePresetFromProfile(1, preset.eqIndex)
        assertEquals(2, awaitValue(viewModel.getActiveROheadphone(1)!!) { it.presetId == 2 }.presetId)
        assertEquals(2, await(device.getActiveEQ(1)))
    }

    /**
     * Every preset shares the second argument 1 and the empty band list "[]"; the id fills the
     * name and each index field.
     */
    private fun preset(id: Int, active: Boolean) =
        RogueOneHeadsetPreset(id, 1, active, true, "Preset $id", id, 0, id, "[]", 10, false, "")
}
