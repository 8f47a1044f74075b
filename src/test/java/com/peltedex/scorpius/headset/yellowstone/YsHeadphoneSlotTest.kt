package com.peltedex.scorpius.headset.yellowstone

import android.os.Looper
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Yellowstone keeps one active headphone preset per slot: the headphone screens read the BT slot
 * (instance 1) in audio mode 0 and the LS slot (instance 0) otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class YsHeadphoneSlotTest {

    private fun preset(id: Int, bt: Boolean) = YellowstoneHeadphonePreset(
        id, if (bt) 1 else 0, true, false, "P$id", id, 0, id, "[]", 10, false, "[]", "uuid$id", bt, !bt
    )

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

    @Test
    fun audioModeChoosesTheSlot() {
        val viewModel = YsHeadsetHeadphoneViewModel(AstroApplication.instance)
        viewModel.preferenceProvider = AstroApplication.instance.preferenceProvider
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData(mutableListOf(preset(1, bt = false), preset(2, bt = true)))

        assertEquals(2, activeIn(0, viewModel))
        assertEquals(1, activeIn(1, viewModel))
    }
}
