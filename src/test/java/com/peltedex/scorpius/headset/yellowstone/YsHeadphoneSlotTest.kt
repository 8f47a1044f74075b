package com.peltedex.scorpius.headset.yellowstone

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.CustomEQ
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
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
 * Yellowstone keeps one active headphone preset per slot: the headphone screens read the BT slot
 * (instance 1) in audio mode 0 and the LS slot (instance 0) otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class YsHeadphoneSlotTest {

    private fun preset(id: Int, bt: Boolean, active: Boolean = true) = YellowstoneHeadphonePreset(
        id, if (bt) 1 else 0, active, false, "P$id", id, 0, id,
        """[{"frequency":100,"qFactor":22,"gain":"$id"}]""", 1, false, "[]", "uuid$id", bt && active, !bt && active
    )

    @After
    fun outOfRange() {
        BLEUtility.activeDevice = null
        System.clearProperty("stub.headset")
    }

    private fun <T : Any> await(single: Single<T>): T {
        val result = LinkedBlockingQueue<Any>()
        single.subscribe({ result.add(it) }, { result.add(it) })
        repeat(300) {
            result.poll()?.let {
                if (it is Throwable) throw it
                @Suppress("UNCHECKED_CAST")
                return it as T
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the headset")
    }

    private fun activeIn(mode: Int, viewModel: YsHeadsetHeadphoneViewModel): Int {
        AstroApplication.instance.preferenceProvider.headsetAudioModeVal = mode
        val active = viewModel.getActiveYsHeadphone()
        var seen: YellowstoneHeadphonePreset? = null
        active.observeForever { seen = it }
        repeat(300) {
            seen?.let { return it.presetId }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("no active preset")
    }

    /**
     * Job 39: in audio mode 1 a chosen preset goes to the LS slot (EQ instance 0 of the headset)
     * and becomes the LS preset, while the BT slot keeps its own.
     */
    @Test
    fun choosingAPresetFillsTheSlotOfTheAudioMode() {
        System.setProperty("stub.headset", "yellowstone")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val manager: DeviceManager = GlobalContext.get().get()
        val device = await(manager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:07", DeviceType.YellowStone.ordinal)) as ICPPDevice
        BLEUtility.activeDevice = device
        AstroApplication.instance.preferenceProvider.productType = "yellowstone"
        val viewModel = YsHeadsetHeadphoneViewModel(AstroApplication.instance)
        viewModel.preferenceProvider = AstroApplication.instance.preferenceProvider
        val presets = mutableListOf(preset(1, bt = false), preset(2, bt = true), preset(3, bt = false, active = false))
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData(presets)
        // The preset screen keeps the list it shows in the view model.
        viewModel.allHeadphonePresetList.addAll(presets)
        assertEquals(1, activeIn(1, viewModel))

        viewModel.setcustomActive(preset(3, bt = false, active = false), 1, true, true)
        repeat(300) {
            if (activeIn(1, viewModel) == 3) {
                assertEquals(2, activeIn(0, viewModel))
                assertEquals(listOf(CustomEQ(100, 22, 3)), await(device.getAdvancedParaCustomEQ(0, 0, 1, true)))
                return
            }
        }
        throw AssertionError("preset 3 did not become the LS preset")
    }

    @Test
    fun audioModeChoosesTheSlot() {
        val viewModel = YsHeadsetHeadphoneViewModel(AstroApplication.instance)
        viewModel.preferenceProvider = AstroApplication.instance.preferenceProvider
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData(mutableListOf(preset(1, bt = false), preset(2, bt = true)))

        assertEquals(2, activeIn(0, viewModel))
        assertEquals(1, activeIn(1, viewModel))
    }
}
