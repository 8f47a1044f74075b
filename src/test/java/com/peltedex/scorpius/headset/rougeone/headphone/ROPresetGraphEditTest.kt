package com.peltedex.scorpius.headset.rougeone.headphone

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.lifecycle.LiveData
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.CustomEQ
import com.google.gson.Gson
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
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
 * Job 32, editing a custom preset on the rogueone preset graph (ROPresetGraphFragment) over BLE:
 * the edit is played from the headset's custom slot, the advanced bands when the preset is an
 * advanced one, and the preset table keeps the edited bands.
 */
@RunWith(RobolectricTestRunner::class)
class ROPresetGraphEditTest {

    @After
    fun outOfRange() {
        BLEUtility.activeDevice = null
        System.clearProperty("stub.headset")
    }

    @Test
    fun anEditedAdvancedPresetPlaysItsAdvancedBandsAndIsStored() {
        System.setProperty("stub.headset", "rogueone")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val manager: DeviceManager = GlobalContext.get().get()
        val device = await(
            manager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:02", DeviceType.RougeOne.ordinal)
        ) as ICPPDevice
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        val slider = Gson().toJson(listOf(RogueOneHeadsetBandInfo(100, 0, "5")))
        val advanced = Gson().toJson(listOf(RogueOneHeadsetBandInfo(120, 40, "9"), RogueOneHeadsetBandInfo(3000, 22, "3")))
        val preset = RogueOneHeadsetPreset(4, 1, true, false, "Custom 4", 4, 0, 4, slider, 2, true, "")
        Thread {
            AstroScorpiusDatabase.getInstance(app).rougeOneHeadsetPresetDao()!!.insertHeadsetPresetData(preset)
        }.run { start(); join() }
        val viewModel = HeadsetHomeViewModel(app)
        viewModel.preferenceProvider = app.preferenceProvider
        viewModel.activeDevice = device

        preset.advBandInfo = advanced
        viewModel.setcustomForActive(preset)

        val stored = awaitValue(viewModel.getHeadsetByPresetId(4)) { it.advBandInfo == advanced }
        assertEquals(slider, stored.bandInfo)
        assertEquals(3, await(device.getActiveEQ(1)))
        assertEquals(
            listOf(CustomEQ(120, 40, 9), CustomEQ(3000, 22, 3)),
            await(device.getAdvancedParaCustomEQ(1, 3, 2, false))
        )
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
