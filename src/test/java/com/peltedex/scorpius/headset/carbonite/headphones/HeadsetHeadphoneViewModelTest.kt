package com.peltedex.scorpius.headset.carbonite.headphones

import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel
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
 * Job 29 (carbonite headphone EQ presets) over SPP with the stand-in carbonite headset: an edited
 * custom preset is sent to the headset, its bands scaled by ten, and read back as the headset's EQ.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetHeadphoneViewModelTest {

    @After
    fun outOfRange() {
        Utility.activeDevice = null
        System.clearProperty("stub.headset")
    }

    @Test
    fun anEditedCustomPresetIsWhatTheHeadsetPlays() {
        System.setProperty("stub.headset", "carbonite")
        val manager: DeviceManager = GlobalContext.get().get()
        Utility.activeDevice = await(manager.connectToDevice(ConnectionType.SPP, "40:47:6A:20:00:01")) as ICPPDevice
        val viewModel = HeadsetHeadphoneViewModel(RuntimeEnvironment.getApplication())

        viewModel.setActiveHeadphonePreset(
            HeadsetEQProfile(7, "Mine", true, HeadsetEQProfileFrequency(3, 0, 2, 1, 5), null, HeadsetEQSetting.CUSTOM.ordinal, 1)
        )
        repeat(50) { idle() }
        viewModel.getHeadphonePresetDetails()

        var info: HeadsetHeadphoneViewModel.UiStateFlow.HeadphonePresetInfo? = null
        repeat(300) {
            if (info == null) {
                idle()
                info = viewModel.uiStateFlow.value as? HeadsetHeadphoneViewModel.UiStateFlow.HeadphonePresetInfo
            }
        }
        val eq = info!!.headphonePresetInfo!!
        assertEquals(HeadsetEQSetting.CUSTOM, eq.eqMode)
        assertEquals(listOf(30, 0, 20, 10, 50), eq.profile.let {
            listOf(it.eqBand0Gain, it.eqBand1Gain, it.eqBand2Gain, it.eqBand3Gain, it.eqBand4Gain)
        })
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
