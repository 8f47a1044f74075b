package com.peltedex.scorpius.headset.voss

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import io.reactivex.Single
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * Job 35 (headphone EQ presets) with the stand-in Voss headset: choosing a preset sends its bands
 * to the headset and, once the headset accepts them, makes that preset the active one in the
 * database the preset list reads.
 */
@RunWith(RobolectricTestRunner::class)
class VossHeadphonePresetTest {

    @After
    fun outOfRange() {
        BLEUtility.activeDevice = null
        System.clearProperty("stub.headset")
    }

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

    private fun preset(id: Int, active: Boolean) = VossHeadsetPreset(
        id, 0, active, id == 1, "P$id", id, 0, id,
        """[{"frequency":100,"qFactor":22,"gain":"$id"}]""", 1, false, "", "uuid$id"
    )

    @Test
    fun choosingAPresetSendsItAndMakesItActive() {
        System.setProperty("stub.headset", "voss")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val manager: DeviceManager = GlobalContext.get().get()
        BLEUtility.activeDevice = await(manager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:04", DeviceType.Voss.ordinal)) as ICPPDevice
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = "voss"

        val viewModel = VossHeadsetHeadphoneViewModel(AstroApplication.instance)
        viewModel.preferenceProvider = preferences
        VossHeadphoneRepository.insertAllHeadsetPresetData(listOf(preset(1, true), preset(2, false)))
        // The preset screen keeps the list it shows in the view model.
        viewModel.allHeadphonePresetList.addAll(listOf(preset(1, true), preset(2, false)))
        var active: VossHeadsetPreset? = null
        viewModel.getActiveVossheadphone().observeForever { active = it }
        repeat(300) { if (active?.presetId != 1) idle() }

        viewModel.setcustomActive(preset(2, false), 1, true, true)
        repeat(300) { if (active?.presetId == 2) return; idle() }
        throw AssertionError("preset 2 did not become active; active is ${active?.presetId}")
    }
}
