package com.peltedex.scorpius.headset.voss

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.garnelix.ue.centurion.eq.CustomEQ
import com.google.gson.Gson
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.voss.headphone.repository.LumaHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.QuakeHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Headphone EQ presets with the stand-in headsets: choosing a preset sends its bands to
 * the headset and, once the headset accepts them, makes that preset the active one in the
 * database the preset list of the family reads (voss, luma and quake3 each have their own).
 */
@RunWith(RobolectricTestRunner::class)
class VossHeadphonePresetTest {

    /** The repositories' static writers use the database their constructors open (on a phone one opens before it writes). */
    @Before
    fun openRepositories() {
        val app = AstroApplication.instance
        VossHeadphoneRepository(app)
        LumaHeadphoneRepository(app)
        QuakeHeadphoneRepository(app)
        VossProfileRepository(app)
    }

    @After
    fun outOfRange() = StandInHeadsets.leave()

    private fun bands(id: Int) = """[{"frequency":100,"qFactor":22,"gain":"$id"}]"""

    private fun preset(id: Int, active: Boolean) = VossHeadsetPreset(
        id, 0, active, id == 1, "P$id", id, 0, id, bands(id), 1, false, "", "uuid$id"
    )

    private fun viewModel() = VossHeadsetHeadphoneViewModel(AstroApplication.instance).also {
        it.preferenceProvider = AstroApplication.instance.preferenceProvider
        // The preset screen keeps the list it shows in the view model.
        it.allHeadphonePresetList.addAll(listOf(preset(1, true), preset(2, false)))
    }

    @Test
    fun choosingAPresetSendsItAndMakesItActive() {
        val device = connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        VossHeadphoneRepository.insertAllHeadsetPresetData(listOf(preset(1, true), preset(2, false)))
        val viewModel = viewModel()
        awaitValue(viewModel.getActiveVossheadphone()) { it.presetId == 1 }

        viewModel.setcustomActive(preset(2, false), 1, true, true)
        awaitValue(viewModel.getActiveVossheadphone()) { it.presetId == 2 }
        // The headset holds the bands of preset 2 (gain step 2 at 100 Hz).
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getAdvancedParaCustomEQ(0, 0, 1, false)))
    }

    /**
     * The custom graph: moving a band of the active preset sends the edited bands to the headset
     * and stores them in the preset's row, and the preset stays the active one.
     */
    @Test
    fun editingTheActivePresetStoresItsNewBands() {
        val device = connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        VossHeadphoneRepository.insertAllHeadsetPresetData(listOf(preset(1, true), preset(2, false)))
        val viewModel = viewModel()
        val edited = awaitValue(viewModel.getActiveVossheadphone()) { true }.apply { bandInfo = bands(5) }
        viewModel.setcustomActive(edited, edited.eqIndex, true, false)
        awaitValue(viewModel.getActiveVossheadphone()) { it.presetId == edited.presetId && it.bandInfo == bands(5) }
        assertEquals(listOf(CustomEQ(100, 22, 5)), await(device.getAdvancedParaCustomEQ(0, 0, 1, false)))
    }

    /**
     * A custom preset made on the screens: from the preset list, add, keep the proposed name,
     * save the flat graph; the new preset is stored, becomes the active one, and the headset
     * holds its ten bands.
     */
    @Test
    fun aPresetAddedOnTheScreensIsStoredAndMadeActive() {
        val device = connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        val viewModel = VossHeadsetHeadphoneViewModel(AstroApplication.instance)
        val ten = (1..10).joinToString(",", "[", "]") { """{"frequency":${it * 100},"qFactor":0,"gain":"6"}""" }
        VossHeadphoneRepository.insertAllHeadsetPresetData(listOf(
            VossHeadsetPreset(1, 0, true, true, "P1", 1, 0, 1, ten, 10, false, "", "0a0b0c0d0e0f10111213141516171811")
        ))
        awaitValue(viewModel.getActiveVossheadphone()) { it.presetId == 1 }
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java)
            .putExtra("isFromOnDevice", true).putExtra("deviceName", "Headset").putExtra("deviceAddress", "40:47:6A:20:00:04")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        activity.navHostFragment!!.navController.navigate(R.id.vossHeadsetChoosePresetFragment, bundleOf("isHeadPhone" to true))
        // The list has read the headset's gain steps and the active preset's frequencies.
        val preferences = AstroApplication.instance.preferenceProvider
        waitFor { activity.findViewById<View>(R.id.btnAddPreset)?.takeIf { "6" in preferences.headsetGainArray.orEmpty() && "1000" in preferences.headsetFrequencyArray.orEmpty() } }.performClick()
        waitFor { activity.findViewById<View>(R.id.saveNamingTxtVw) }.performClick()
        // The graph screen has made its new preset.
        waitFor { ViewModelProvider(activity)[VossHeadsetHeadphoneViewModel::class.java].localActivePresetData }
        activity.findViewById<View>(R.id.lblSave).performClick()

        val added = awaitValue(viewModel.getActiveVossheadphone()) { it.presetId == 2 }
        assertEquals("Custom" to false, added.name to added.isDefault)
        assertEquals(10, await(device.getAdvancedParaCustomEQ(0, 0, 10, false)).size)
    }

    /** Luma keeps its presets in a table of its own: the choice lands there. */
    @Test
    fun lumaChoiceLandsInTheLumaPresets() {
        connect("luma", "40:47:6A:20:00:05", DeviceType.Luma)
        LumaHeadphoneRepository.insertAllHeadsetPresetData(listOf(1, 2).map {
            LumaHeadphonePreset(it, 0, it == 1, it == 1, "P$it", it, 0, it, bands(it), 1, false, "", "uuid$it")
        })
        val viewModel = viewModel()
        awaitValue(viewModel.getActiveLumaheadphone()) { it.presetId == 1 }

        viewModel.setcustomActive(preset(2, false), 1, true, true)
        awaitValue(viewModel.getActiveLumaheadphone()) { it.presetId == 2 }
    }

    /** Luma has no microphone presets: its home details show the headphones tile alone. */
    @Test
    fun lumaHomeDetailsHaveNoMicrophoneTile() {
        connect("luma", "40:47:6A:20:00:05", DeviceType.Luma)
        val activity = home("Luma", "40:47:6A:20:00:05")
        activity.navHostFragment!!.navController.navigate(R.id.HomeDetailsFragment)
        val details = waitFor { activity.findViewById<RecyclerView>(R.id.recyclerviewDetails)?.takeIf { it.childCount > 0 } }
        assertEquals(1, details.adapter!!.itemCount)
        // Home stored the headset's presets.
        awaitValue(LumaHeadphoneRepository(AstroApplication.instance).getAllLumaHeadphoneData()) { it.size == 4 }
    }

    /**
     * Quake3 from home details: the headphones row opens quake3's own presets; choosing one sends
     * it and makes it the active quake3 preset and the active profile's, and the screen's up arrow
     * goes back to home details.
     */
    @Test
    fun quakeChoiceLandsInTheQuakePresets() {
        val device = connect("quake3", "40:47:6A:20:00:06", DeviceType.Quake)
        val app = AstroApplication.instance
        // The repositories' static writers use the database their constructor opens.
        val profiles = VossProfileRepository(app)
        val presets = QuakeHeadphoneRepository(app)
        QuakeHeadphoneRepository.insertAllHeadsetPresetData(listOf(1, 2).map {
            QuakeHeadsetPreset(it, 0, it == 1, it == 1, "P$it", it, 0, it, bands(it), 1, false, "", "0a0b0c0d0e0f1011121314151617181$it")
        }.toMutableList())
        runBlocking(Dispatchers.IO) { VossProfileRepository.insertAllHeadsetProfileData(listOf(
            VossProfiles(1, "0a0b0c0d0e0f10111213141516171811", "Profile 1", true, true, 1, 0L, 0, 0, 10, 0, 0, "", 0, 0, 0, "", 1, 0)
        )) }
        app.preferenceProvider.activeHeadsetProfile = 1
        awaitValue(profiles.activeProfile) { true }

        val activity = home("Quake", "40:47:6A:20:00:06")
        val nav = activity.navHostFragment!!.navController
        nav.navigate(R.id.HomeDetailsFragment)
        waitFor { activity.findViewById<RecyclerView>(R.id.recyclerviewDetails)?.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.detailsLayout).performClick()
        // P2, a custom preset, is the first of the second group.
        waitFor { activity.findViewById<RecyclerView>(R.id.rvChoosePreset)?.findViewHolderForAdapterPosition(1) }
            .itemView.findViewById<View>(R.id.presetRadioButton).performClick()

        awaitValue(presets.getActiveQuakeHeadphone()) { it.presetId == 2 }
        awaitValue(profiles.activeProfile) { it.activeQuakeHeadphonePresetId == 2 }
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getAdvancedParaCustomEQ(0, 0, 1, false)))
        activity.findViewById<View>(R.id.imgArrowUpHome).performClick()
        waitFor { nav.currentDestination?.label?.takeIf { it == "HomeDetailsFragment" } }
    }

    /** HomeActivity for the connected headset, as the app opens it. */
    private fun home(name: String, mac: String): HomeActivity {
        val app = AstroApplication.instance
        val intent = Intent(app, HomeActivity::class.java).putExtra("deviceName", name).putExtra("deviceAddress", mac)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /**
     * The first connection: home reads the headset's presets (three factory ones, one custom) into
     * the voss preset table, with the one the headset has active (slot 2) active.
     */
    @Test
    fun homeStoresTheHeadsetsPresets() {
        val device = connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        await(device.setActiveEQ(0, 2).toSingleDefault(Unit))
        val presets = VossHeadphoneRepository(AstroApplication.instance)
        home("Voss", "40:47:6A:20:00:04")

        val stored = awaitValue(presets.getAllVossHeadphoneData()) { it.size == 4 }
        assertEquals(listOf("Preset 1", "Preset 2", "Preset 3", "Preset 4"), stored.map { it.name })
        assertEquals(listOf(true, true, true, false), stored.map { it.isDefault })
        assertEquals(2, awaitValue(presets.getActiveVossHeadphone()) { true }.presetId)
        // and the microphone presets of its LogiVoice EQ into the voss microphone table
        awaitValue(VossMicrophoneRepository(AstroApplication.instance).allVossHeadphoneData) { it.size == 4 }
    }

    /**
     * Yellowstone's one list serves its two slots: the preset active in the headset's EQ instance
     * 0 is stored as the LS slot's, the one active in instance 1 as the BT slot's.
     */
    @Test
    fun yellowstoneSlotsHoldTheHeadsetsActivePresets() {
        val device = connect("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone)
        await(device.setActiveEQ(0, 1).toSingleDefault(Unit))
        await(device.setActiveEQ(1, 3).toSingleDefault(Unit))
        val presets = YellowstoneHeadphoneRepository(AstroApplication.instance)
        home("Ys", "40:47:6A:20:00:07")

        awaitValue(presets.getAllYsHeadphoneData()) { it.size == 4 }
        assertEquals(1, awaitValue(presets.getActiveYsHeadphone(0)) { true }.presetId)
        assertEquals(3, awaitValue(presets.getActiveYsHeadphone(1)) { true }.presetId)
    }

    /**
     * The graph editor hands its bands in the order they were dragged: the stored bands are
     * sorted by frequency, each with the gain step nearest at or below its dB and the Q of the
     * stored band at its input position.
     */
    @Test
    fun editedBandsAreStoredByFrequencyWithTheirGainStep() {
        val viewModel = viewModel()
        viewModel.gainArray = listOf(-6.0, -3.0, 0.0, 3.0, 6.0)
        val stored = """[{"frequency":100,"qFactor":22,"gain":"2"},{"frequency":1000,"qFactor":40,"gain":"2"}]"""
        val dragged = listOf(PresetBand(hz = 2000f, db = 4f, q = 1f), PresetBand(hz = 50f, db = -2.9f, q = 1f))

        val json = viewModel.setAdvBandInfo(dragged, stored)
        assertEquals(
            listOf(Triple(50, 40, "1"), Triple(2000, 22, "3")),
            viewModel.getBandInfoArrayList(json).map { Triple(it.frequency, it.qFactor, it.gain) }
        )
    }

    /**
     * The advanced settings: a gain typed between two steps takes the nearer step (one of
     * gainArray, which indexOf finds), and the bands they store as CustomEQ read back with their Q.
     */
    @Test
    fun aTypedGainTakesTheNearerStepAndTheBandsKeepTheirQ() {
        val viewModel = viewModel()
        viewModel.gainArray = (-6..6).map { it.toDouble() }
        assertEquals(listOf(3.0, 2.0, -6.0), listOf(2.5, 2.4, -7.0).map { viewModel.calculateGainValue(it) })
        assertEquals(22, viewModel.bandInfoArrayList(Gson().toJson(listOf(CustomEQ(50, 22, 9)))).single().qFactor)
    }
}
