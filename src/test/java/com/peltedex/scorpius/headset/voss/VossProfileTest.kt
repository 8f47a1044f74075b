package com.peltedex.scorpius.headset.voss

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.CustomEQ
import com.peltedex.scorpius.AstroApplication
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.voss.lightsync.repository.YellowstoneLightSyncRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.idle
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.voss.headphone.repository.LumaHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.QuakeHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.LightSyncRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.peltedex.scorpius.headset.voss.profile.fragment.LightSyncProfileCallback
import com.peltedex.scorpius.headset.voss.profile.fragment.MicrophonePresetObserver
import com.peltedex.scorpius.headset.voss.profile.fragment.QuakeMicrophonePresetHandler
import com.peltedex.scorpius.headset.voss.profile.fragment.QuakePresetChangeObserver
import com.peltedex.scorpius.headset.voss.profile.fragment.VossHeadsetChoosePresetHandler
import com.peltedex.scorpius.headset.voss.profile.fragment.VossHeadsetChooseProfileFragment
import com.peltedex.scorpius.headset.voss.profile.fragment.VossPresetChangeObserver
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.headset.common.tour.viewmodel.ROTourViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Profiles with the stand-in headsets: choosing a profile on the picker sends it to the
 * headset, and the picker's handlers then put the profile's headphone preset, microphone preset
 * and light effect on the headset and make them the active ones in the database of the family.
 */
@RunWith(RobolectricTestRunner::class)
class VossProfileTest {

    /** The repositories' static writers use the database their constructors open (on a phone one opens before it writes). */
    @Before
    fun openRepositories() {
        val app = AstroApplication.instance
        VossProfileRepository(app)
        VossHeadphoneRepository(app)
        VossMicrophoneRepository(app)
        LightSyncRepository(app)
        QuakeHeadphoneRepository(app)
        QuakeMicrophoneRepository(app)
        LumaHeadphoneRepository(app)
        YellowstoneHeadphoneRepository(app)
        YellowstoneMicrophoneRepository(app)
        YellowstoneLightSyncRepository(app)
    }

    @After
    fun outOfRange() = StandInHeadsets.leave()

    private val pulsar = """{"waveform":1}"""

    private fun bands(gain: Int) = """[{"frequency":100,"qFactor":22,"gain":"$gain"}]"""

    private fun profile(id: Int, active: Boolean) = VossProfiles(
        id, "0a0b0c0d0e0f1011121314151617181$id", "Profile $id", active, id == 1, id, 0L,
        id, id, if (id == 1) 10 else 4, 2 * id, 2 * id - 1, "", 0, id, if (id == 1) 0 else 4, if (id == 1) "" else pulsar, 0, 0
    )

    /**
     * The stand-in of the family connected, and the activity's view model as HomeActivity and the
     * home screen leave it (the headset, the preferences), with profile 1 active.
     */
    private fun connected(family: String, mac: String, type: DeviceType): Pair<ICPPDevice, HeadsetHomeViewModel> {
        val device = connect(family, mac, type)
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.activeHeadsetProfile = 1
        // The active microphone preset and light effect as their screens store them.
        preferences.activeVossMicrophoneProfile = 1
        preferences.activeLightSyncPreset = 10
        val viewModel = HeadsetHomeViewModel(AstroApplication.instance)
        viewModel.activeDevice = device
        viewModel.preferenceProvider = preferences
        runBlocking(Dispatchers.IO) { VossProfileRepository.insertAllHeadsetProfileData(listOf(profile(1, true), profile(2, false))) }
        return device to viewModel
    }

    /**
     * A fresh install: the tour seeds the profile table twice at once, through home's view model
     * (HeadsetTourFragment.loadTourData) and its own (initManagerForData); one Default is stored.
     */
    @Test
    fun theTourSeedsOneDefaultProfile() {
        val device = connect("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        val app = AstroApplication.instance
        val home = HeadsetHomeViewModel(app).apply { preferenceProvider = app.preferenceProvider }
        val profiles = AstroScorpiusDatabase.getInstance(app).vossProfileDao()
        runBlocking(Dispatchers.IO) {
            launch { home.insertVossProfileIntialData() }
            ROTourViewModel(app).initManagerForData(device, app.preferenceProvider)
        }
        repeat(10) { idle() }
        assertEquals(listOf("Default"), awaitValue(profiles.allVossProfile) { true }.map { it.name })
    }

    /** The picker: the user taps profile 2, and the profile goes to the headset. */
    private fun choose(viewModel: HeadsetHomeViewModel): VossHeadsetChooseProfileFragment {
        val picker = VossHeadsetChooseProfileFragment()
        picker.viewModel = viewModel
        picker.onUpdate(profile(2, false))
        waitFor { viewModel.profileUpdateStateFlow.value.takeIf { it == HeadsetHomeViewModel.ProfileUpdateStateFlow.Success } }
        assertEquals(2, AstroApplication.instance.preferenceProvider.activeHeadsetProfile)
        return picker
    }

    /** HomeActivity for the connected headset, with the profile picker open on it. */
    private fun picker(name: String, mac: String): HomeActivity {
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java)
            .putExtra("deviceName", name).putExtra("deviceAddress", mac)
        shadowOf(AstroApplication.instance).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        waitFor { ViewModelProvider(activity)[HeadsetHomeViewModel::class.java].takeIf { it.activeDevice != null && it.preferenceProvider != null } }
        activity.navHostFragment!!.navController.navigate(R.id.vossHeadsetChooseProfileFragment)
        return activity
    }

    /** The user taps the picker's profile at position. */
    private fun pick(activity: HomeActivity, position: Int) =
        waitFor { activity.findViewById<RecyclerView>(R.id.rvChoosePreset)?.findViewHolderForAdapterPosition(position) }
            .itemView.findViewById<View>(R.id.presetLayout).performClick()

    /** Waits until the family's active preset is the one with id 2. */
    private fun <T> active(live: LiveData<T>?, presetId: (T & Any) -> Int) = awaitValue(live!!) { presetId(it) == 2 }

    private fun micPreset(id: Int) = VossMicrophonePreset(
        id, 0, id == 1, id == 1, "M$id", id, 0, id, bands(id), 1, false, "", 3 + id,
        "0a0b0c0d0e0f1011121314151617181$id", false, "", false, "", false, "", false, "", false, "", false, ""
    )

    @Test
    fun choosingAProfilePutsItsPresetsOnTheHeadset() {
        val (device, viewModel) = connected("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        val headphones = listOf(1, 2).map {
            VossHeadsetPreset(it, 0, it == 1, it == 1, "P$it", it, 0, it, bands(it), 1, false, "", "0a0b0c0d0e0f1011121314151617181$it")
        }
        VossHeadphoneRepository.insertAllHeadsetPresetData(headphones)
        // The presets the home screen lists.
        viewModel.vossHeadphonePresetlist.addAll(headphones)
        val microphones = listOf(1, 2).map { micPreset(it) }
        microphones.forEach { VossMicrophoneRepository.insertHeadsetPresetData(it) }
        val pulsar = LightSync(4, "Pulsar Point", 1, false, false, """{"waveform":1}""")
        LightSyncRepository.insertAllLightSyncData(listOf(LightSync(10, "Off", 0, true, false, """{"red":0,"green":0,"blue":0}"""), pulsar))

        // Once the headset took the profile, the picker's state collector hands each of the
        // profile's parts to its handler.
        val picker = choose(viewModel)
        VossPresetChangeObserver(picker, profile(2, false)).invoke(headphones[1])
        MicrophonePresetObserver(picker).invoke(microphones[1])
        LightSyncProfileCallback(picker, profile(2, false)).invoke(pulsar)

        active(viewModel.getActiveVossheadphone()) { it.presetId }
        active(viewModel.getActiveVossMicrophone()) { it.presetId }
        active(viewModel.activeLightSyncPreset) { if (it.effectId == 4) 2 else 0 }
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getAdvancedParaCustomEQ(0, 0, 1, false)))
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getLogiVoiceAdvancedParaCustomEQ(0, 0, 1)))
        assertEquals(5, await(device.getMicGain()).micGainValue)
    }

    /**
     * A second pick on the same visit of the picker goes through as the first: profile 2, then
     * profile 1 again, each puts its headphone preset on the voss headset.
     */
    @Test
    fun secondPickOnTheSamePickerVisit() {
        val (device, viewModel) = connected("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        storeVossPresets()

        val activity = picker("Voss", "40:47:6A:20:00:04")
        pick(activity, 1)
        active(viewModel.getActiveVossheadphone()) { it.presetId }
        waitFor { await(device.getAdvancedParaCustomEQ(0, 0, 1, false)).takeIf { it == listOf(CustomEQ(100, 22, 2)) } }
        pick(activity, 0)
        waitFor { await(device.getAdvancedParaCustomEQ(0, 0, 1, false)).takeIf { it == listOf(CustomEQ(100, 22, 1)) } }
        assertEquals(1, AstroApplication.instance.preferenceProvider.activeHeadsetProfile)
    }

    /**
     * A profile added from the picker becomes the active one, and the picker, whose view is gone
     * meanwhile, does not act on the state the add screen sets (it threw on the main thread).
     */
    @Test
    fun profileAddedFromThePicker() {
        connected("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        storeVossPresets()
        val thrown = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> thrown.add(e) }
        try {
            val activity = picker("Voss", "40:47:6A:20:00:04")
            waitFor { activity.findViewById<RecyclerView>(R.id.rvChoosePreset)?.findViewHolderForAdapterPosition(1) }
            activity.findViewById<View>(R.id.btnAddPreset).performClick()
            waitFor { activity.findViewById<View>(R.id.saveNameTxtVw) }.performClick()
            waitFor { activity.findViewById<RecyclerView>(R.id.rvChoosePreset)?.findViewHolderForAdapterPosition(2) }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(3, AstroApplication.instance.preferenceProvider.activeHeadsetProfile)
        assertEquals(emptyList<Throwable>(), thrown)
    }

    /**
     * Editing a profile's name on the edit list and saving it with only its letter case changed:
     * the profile itself does not count as one whose name exists, the name screen goes back to the
     * list and the profile is stored under the new spelling.
     */
    @Test
    fun profileKeepsItsOwnNameOnEdit() {
        connected("voss", "40:47:6A:20:00:04", DeviceType.Voss)
        storeVossPresets()

        val activity = picker("Voss", "40:47:6A:20:00:04")
        waitFor { activity.findViewById<View>(R.id.editTV) }.performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.profileList)?.findViewHolderForAdapterPosition(1) }
            .itemView.findViewById<View>(R.id.customProfileNameLayout).performClick()
        waitFor { activity.findViewById<EditText>(R.id.profileNameEdtTxt) }.setText("PROFILE 2")
        activity.findViewById<View>(R.id.saveNameTxtVw).performClick()

        assertEquals(R.id.vossHeadsetEditProfileFragment, activity.navHostFragment!!.navController.currentDestination?.id)
        val profiles = AstroScorpiusDatabase.getInstance(AstroApplication.instance).vossProfileDao()
        awaitValue(profiles.allVossProfile) { list -> list.map { it.name } == listOf("Profile 1", "PROFILE 2") }
    }

    /**
     * The voss headphone and microphone presets 1 and 2 stored, so that home, finding the tables
     * filled, stores none of the headset's.
     */
    private fun storeVossPresets() {
        VossHeadphoneRepository.insertAllHeadsetPresetData(listOf(1, 2).map {
            VossHeadsetPreset(it, 0, it == 1, it == 1, "P$it", it, 0, it, bands(it), 1, false, "", "0a0b0c0d0e0f1011121314151617181$it")
        })
        listOf(1, 2).forEach { VossMicrophoneRepository.insertHeadsetPresetData(micPreset(it)) }
    }

    /** Quake3's profile parts come from its own headphone and microphone tables. */
    @Test
    fun quakeProfileUsesItsOwnPresets() {
        val (device, viewModel) = connected("quake3", "40:47:6A:20:00:06", DeviceType.Quake)
        val headphones = listOf(1, 2).map {
            QuakeHeadsetPreset(it, 0, it == 1, it == 1, "P$it", it, 0, it, bands(it), 1, false, "", "0a0b0c0d0e0f1011121314151617181$it")
        }
        QuakeHeadphoneRepository.insertAllHeadsetPresetData(headphones.toMutableList())
        viewModel.quakeHeadphonePresetlist.addAll(headphones)
        val microphones = listOf(1, 2).map {
            QuakeMicrophonePreset(
                it, 0, it == 1, it == 1, "M$it", it, 0, it, bands(it), 1, false, "", 3 + it,
                "0a0b0c0d0e0f1011121314151617181$it", false, "", false, "", false, "", false, "", false, "", false, ""
            )
        }
        microphones.forEach { QuakeMicrophoneRepository.insertMicrophonePresetData(it) }

        val picker = choose(viewModel)
        QuakePresetChangeObserver(picker, profile(2, false)).invoke(headphones[1])
        QuakeMicrophonePresetHandler(picker).invoke(microphones[1])

        active(viewModel.getActiveQuakeheadphone()) { it.presetId }
        active(viewModel.getActiveQuakeMicrophone()) { it.presetId }
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getAdvancedParaCustomEQ(0, 0, 1, false)))
    }

    /** Luma's profile headphone preset comes from its own table. */
    @Test
    fun lumaProfileUsesItsOwnPresets() {
        val (device, viewModel) = connected("luma", "40:47:6A:20:00:05", DeviceType.Luma)
        val headphones = listOf(1, 2).map {
            LumaHeadphonePreset(it, 0, it == 1, it == 1, "P$it", it, 0, it, bands(it), 1, false, "", "0a0b0c0d0e0f1011121314151617181$it")
        }
        LumaHeadphoneRepository.insertAllHeadsetPresetData(headphones)
        viewModel.lumaHeadphonePresetlist.addAll(headphones)

        val picker = choose(viewModel)
        VossHeadsetChoosePresetHandler(picker, profile(2, false)).invoke(headphones[1])

        active(viewModel.getActiveLumaheadphone()) { it.presetId }
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getAdvancedParaCustomEQ(0, 0, 1, false)))
    }

    /**
     * Yellowstone on the picker of HomeActivity: the chosen profile's LS and BT headphone presets
     * go to the headset's two EQ slots and are stored in them, and its light effect, with the
     * profile's description, becomes the active yellowstone effect.
     */
    @Test
    fun yellowstoneProfileFromThePicker() {
        val (device, viewModel) = connected("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone)
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData((1..4).map {
            YellowstoneHeadphonePreset(it, it % 2, false, false, "P$it", it, 0, it, bands(it), 1, false, "[]", "0a0b0c0d0e0f1011121314151617181$it", it == 2, it == 1)
        }.toMutableList())
        (1..2).forEach {
            YellowstoneMicrophoneRepository.insertMicrophonePresetData(YellowstoneMicrophonePreset(
                it, 0, it == 1, it == 1, "M$it", it, 0, it, bands(it), 1, false, "", 3 + it,
                "0a0b0c0d0e0f1011121314151617181$it", false, "", false, "", false, "", false, "", false, "", false, ""
            ))
        }
        YellowstoneLightSyncRepository.updateLightSyncData(YellowstoneLightSync(10, "Off", 0, true, false, """{"red":0,"green":0,"blue":0}"""))
        YellowstoneLightSyncRepository.updateLightSyncData(YellowstoneLightSync(4, "Pulsar Point", 1, false, false, pulsar))

        val activity = picker("Ys", "40:47:6A:20:00:07")
        pick(activity, 1)

        active(viewModel.getActiveYsLightSyncPreset()) { if (it.effectId == 4 && it.effectDescription == pulsar) 2 else 0 }
        waitFor { (await(device.getActiveEQ(0)) == 3 && await(device.getActiveEQ(1)) == 4).takeIf { it } }
        // The profile's presets are stored in the slots in place of presets 1 (LS) and 2 (BT).
        storedSlots(viewModel, 3, 4)
        // The chosen profile stays the active one after the handlers' profile writes.
        assertEquals(2, AstroApplication.instance.preferenceProvider.activeHeadsetProfile)

        // Back to profile 1 on the picker opened again: its effect, like the seeded Default's 0,
        // is not in the table, and its presets still reach the slots.
        activity.navHostFragment!!.navController.navigate(R.id.vossHeadsetChooseProfileFragment)
        val state = ViewModelProvider(activity)[HeadsetHomeViewModel::class.java].profileUpdateStateFlow
        waitFor { state.value.takeIf { it == HeadsetHomeViewModel.ProfileUpdateStateFlow.Waiting } }
        pick(activity, 0)
        waitFor { (await(device.getActiveEQ(0)) == 1 && await(device.getActiveEQ(1)) == 2).takeIf { it } }
        storedSlots(viewModel, 1, 2)
    }

    /** The stored yellowstone LS and BT slots come to hold just the presets ls and bt, and stay so. */
    private fun storedSlots(viewModel: HeadsetHomeViewModel, ls: Int, bt: Int) {
        val slots = { list: List<YellowstoneHeadphonePreset> ->
            list.filter { it.isLSMode }.map { it.presetId } to list.filter { it.isBTMode }.map { it.presetId }
        }
        awaitValue(viewModel.allYsHeadsetPresetData()!!) { slots(it) == (listOf(ls) to listOf(bt)) }
        repeat(20) { idle() }
        assertEquals(listOf(ls) to listOf(bt), slots(awaitValue(viewModel.allYsHeadsetPresetData()!!) { true }))
    }
}
