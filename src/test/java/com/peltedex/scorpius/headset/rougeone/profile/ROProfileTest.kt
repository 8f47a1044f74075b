package com.peltedex.scorpius.headset.rougeone.profile

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.lifecycle.LiveData
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel.ProfileUpdateStateFlow
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * Job 34 (rogueone profiles) over BLE with the stand-in rogueone headset, through the view model
 * of ROHeadsetChooseProfileFragment: a chosen profile sets its light brightness on the headset and
 * reports Success; the screen then makes the profile's headphone preset the active one, on the
 * headset and in the preset table (the preset that was active is no longer).
 */
@RunWith(RobolectricTestRunner::class)
class ROProfileTest {

    @After
    fun outOfRange() {
        BLEUtility.activeDevice = null
        System.clearProperty("stub.headset")
    }

    @Test
    fun aChosenProfileSetsItsBrightnessAndItsHeadphonePreset() {
        System.setProperty("stub.headset", "rogueone")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val manager: DeviceManager = GlobalContext.get().get()
        val device = await(
            manager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:02", DeviceType.RougeOne.ordinal)
        ) as ICPPDevice
        BLEUtility.activeDevice = device
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        app.preferenceProvider.productType = "rogueone"
        val db = AstroScorpiusDatabase.getInstance(app)
        Thread {
            db.rougeOneHeadsetPresetDao()!!.insertHeadsetPresetData(preset(1, active = true))
            db.rougeOneHeadsetPresetDao()!!.insertHeadsetPresetData(preset(2, active = false))
        }.run { start(); join() }
        val viewModel = HeadsetHomeViewModel(app)
        viewModel.preferenceProvider = app.preferenceProvider
        viewModel.activeDevice = device
        viewModel.activeROHeadsetProfile = RogueOneProfiles(4, "uuid", "Custom 1", true, false, 1, 3, 0L, 2, 0)

        viewModel.setActiveHeadsetProfileToFirmware()
        repeat(300) { if (viewModel.profileUpdateStateFlow.value != ProfileUpdateStateFlow.Success) idle() }
        assertEquals(ProfileUpdateStateFlow.Success, viewModel.profileUpdateStateFlow.value)
        assertEquals(3, await(device.getMixAmpProBrightness()))

        val preset = awaitValue(viewModel.getHeadsetByPresetId(2)) { true }
        viewModel.saveHeadsetForDB(1, preset.eqIndex)
        viewModel.setActivePresetFromProfile(1, preset.eqIndex)
        assertEquals(2, awaitValue(viewModel.getActiveROheadphone(1)!!) { it.presetId == 2 }.presetId)
        assertEquals(2, await(device.getActiveEQ(1)))
    }

    private fun preset(id: Int, active: Boolean) =
        RogueOneHeadsetPreset(id, 1, active, true, "Preset $id", id, 0, id, "[]", 10, false, "")

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun <T : Any> await(single: Single<T>): T {
        val result = LinkedBlockingQueue<Any>()
        single.subscribe({ result.add(it) }, { result.add(it) })
        repeat(300) {
            idle()
            result.poll()?.let {
                if (it is Throwable) throw it
                @Suppress("UNCHECKED_CAST")
                return it as T
            }
        }
        throw AssertionError("no answer from the headset")
    }

    private fun <T> awaitValue(data: LiveData<T>, until: (T & Any) -> Boolean): T & Any {
        val observer = androidx.lifecycle.Observer<T> {}
        data.observeForever(observer)
        try {
            repeat(300) {
                idle()
                data.value?.let { if (until(it)) return it }
            }
        } finally {
            data.removeObserver(observer)
        }
        throw AssertionError("no value")
    }
}
