package com.peltedex.scorpius.headset.rougeone.headphone

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * Job 32 (rogueone microphone settings) over BLE with the stand-in rogueone headset: the noise
 * gate picked on the mic screen is set on the headset, and reading the headset's noise gate back
 * gives that level.
 */
@RunWith(RobolectricTestRunner::class)
class ROHeadsetHeadphoneViewModelTest {

    @After
    fun outOfRange() {
        BLEUtility.activeDevice = null
        System.clearProperty("stub.headset")
    }

    @Test
    fun thePickedNoiseGateIsTheHeadsetsNoiseGate() {
        System.setProperty("stub.headset", "rogueone")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val manager: DeviceManager = GlobalContext.get().get()
        BLEUtility.activeDevice = await(
            manager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:02", DeviceType.RougeOne.ordinal)
        ) as ICPPDevice
        val preferences = (RuntimeEnvironment.getApplication() as AstroApplication).preferenceProvider
        val viewModel = ROHeadsetHeadphoneViewModel(RuntimeEnvironment.getApplication())

        viewModel.setNoiseGatedata(3, preferences)
        repeat(300) { if (preferences.roNoisegateInit != 3) idle() }
        assertEquals(3, preferences.roNoisegateInit)

        preferences.roNoisegateInit = 0
        viewModel.getMicrophoneNoiseGate(preferences)
        repeat(300) { if (viewModel.checkNoiseGateData.value != true) idle() }
        assertTrue(viewModel.checkNoiseGateData.value == true)
        assertEquals(3, preferences.roNoisegateInit)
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
}
