package com.peltedex.scorpius.headset.voss

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel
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
 * Job 36 (microphone input gain) with the stand-in Voss headset connected through the app's
 * DeviceManager: the microphone view model reads the headset's gain when it starts and writes the
 * gain the slider sets.
 */
@RunWith(RobolectricTestRunner::class)
class VossMicrophoneViewModelTest {

    @After
    fun outOfRange() {
        BLEUtility.activeDevice = null
        System.clearProperty("stub.headset")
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

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun until(check: () -> Boolean) {
        repeat(300) { if (check()) return; idle() }
        throw AssertionError("timed out")
    }

    @Test
    fun inputGainIsReadFromAndWrittenToTheHeadset() {
        System.setProperty("stub.headset", "voss")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val manager: DeviceManager = GlobalContext.get().get()
        val device = await(manager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:04", DeviceType.Voss.ordinal)) as ICPPDevice
        BLEUtility.activeDevice = device
        await(device.setMicGain(5).toSingleDefault(Unit))

        val viewModel = VossHeadsetMicrophoneViewModel(AstroApplication.instance)
        viewModel.preferenceProvider = AstroApplication.instance.preferenceProvider
        until { viewModel.inputGainValue == 5 }

        viewModel.setMicInputGain(9, 0)
        until { viewModel.inputGainValue == 9 }
        assertEquals(9, await(device.getMicGain()).micGainValue)
    }
}
