package com.peltedex.scorpius.headset.voss

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.CustomEQ
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.LightSyncRepository
import com.peltedex.scorpius.headset.voss.profile.fragment.LightSyncProfileCallback
import com.peltedex.scorpius.headset.voss.profile.fragment.MicrophonePresetObserver
import com.peltedex.scorpius.headset.voss.profile.fragment.VossHeadsetChooseProfileFragment
import com.peltedex.scorpius.headset.voss.profile.fragment.VossPresetChangeObserver
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * Job 38 (profiles) with the stand-in Voss headset: choosing a profile on the picker sends it to
 * the headset, and the picker's handlers then put the profile's headphone preset, microphone
 * preset and light effect on the headset and make them the active ones in the database.
 */
@RunWith(RobolectricTestRunner::class)
class VossProfileTest {

    @After
    fun outOfRange() {
        BLEUtility.activeDevice = null
        System.clearProperty("stub.headset")
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun until(what: String, check: () -> Boolean) {
        repeat(300) { if (check()) return; idle() }
        throw AssertionError("timed out: $what")
    }

    private fun <T : Any> await(single: Single<T>): T {
        val result = LinkedBlockingQueue<Any>()
        single.subscribe({ result.add(it) }, { result.add(it) })
        until("headset answer") { result.isNotEmpty() }
        val it = result.poll()
        if (it is Throwable) throw it
        @Suppress("UNCHECKED_CAST")
        return it as T
    }

    private fun bands(gain: Int) = """[{"frequency":100,"qFactor":22,"gain":"$gain"}]"""

    private fun profile(id: Int, active: Boolean) = VossProfiles(
        id, "0a0b0c0d0e0f10111213141516171819", "Profile $id", active, id == 1, id, 0L,
        id, id, if (id == 1) 10 else 4, 0, 0, "", 0, 0, 0, "", 0, 0
    )

    @Test
    fun choosingAProfilePutsItsPresetsOnTheHeadset() {
        System.setProperty("stub.headset", "voss")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val manager: DeviceManager = GlobalContext.get().get()
        val device = await(manager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:04", DeviceType.Voss.ordinal)) as ICPPDevice
        BLEUtility.activeDevice = device
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = "voss"
        preferences.activeHeadsetProfile = 1
        // The active microphone preset and light effect as their screens store them.
        preferences.activeVossMicrophoneProfile = 1
        preferences.activeLightSyncPreset = 10

        val viewModel = HeadsetHomeViewModel(AstroApplication.instance)
        // What HomeActivity and the home screen hand the activity's view model once the headset
        // is connected: the headset, the preferences and the presets the home screen lists.
        viewModel.activeDevice = device
        viewModel.preferenceProvider = preferences
        val profile2 = profile(2, false)
        VossProfileRepository.insertAllHeadsetProfileData(listOf(profile(1, true), profile2))
        val headphones = listOf(1, 2).map {
            VossHeadsetPreset(it, 0, it == 1, it == 1, "P$it", it, 0, it, bands(it), 1, false, "", "0a0b0c0d0e0f1011121314151617181$it")
        }
        VossHeadphoneRepository.insertAllHeadsetPresetData(headphones)
        viewModel.vossHeadphonePresetlist.addAll(headphones)
        val microphones = listOf(1, 2).map {
            VossMicrophonePreset(
                it, 0, it == 1, it == 1, "M$it", it, 0, it, bands(it), 1, false, "", 3 + it,
                "0a0b0c0d0e0f1011121314151617181$it", false, "", false, "", false, "", false, "", false, "", false, ""
            )
        }
        microphones.forEach { VossMicrophoneRepository.insertHeadsetPresetData(it) }
        val pulsar = LightSync(4, "Pulsar Point", 1, false, false, """{"waveform":1}""")
        LightSyncRepository.insertAllLightSyncData(listOf(LightSync(10, "Off", 0, true, false, """{"red":0,"green":0,"blue":0}"""), pulsar))

        // The picker: the user taps profile 2; once the headset took the profile, the picker's
        // state collector hands each of the profile's parts to its handler.
        val picker = VossHeadsetChooseProfileFragment()
        picker.viewModel = viewModel
        picker.onUpdate(profile2)
        until("profile sent") { viewModel.profileUpdateStateFlow.value == HeadsetHomeViewModel.ProfileUpdateStateFlow.Success }
        VossPresetChangeObserver(picker, profile2).invoke(headphones[1])
        MicrophonePresetObserver(picker).invoke(microphones[1])
        LightSyncProfileCallback(picker, profile2).invoke(pulsar)

        var headphone: VossHeadsetPreset? = null
        viewModel.getActiveVossheadphone()?.observeForever { headphone = it }
        var microphone: VossMicrophonePreset? = null
        viewModel.getActiveVossMicrophone()?.observeForever { microphone = it }
        var light: LightSync? = null
        viewModel.activeLightSyncPreset?.observeForever { light = it }
        until("profile 2's presets active") { headphone?.presetId == 2 && microphone?.presetId == 2 && light?.effectId == 4 }
        assertEquals(2, preferences.activeHeadsetProfile)
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getAdvancedParaCustomEQ(0, 0, 1, false)))
        assertEquals(listOf(CustomEQ(100, 22, 2)), await(device.getLogiVoiceAdvancedParaCustomEQ(0, 0, 1)))
        assertEquals(5, await(device.getMicGain()).micGainValue)
    }
}
