package com.peltedex.scorpius.headset.carbonite.headphones

import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.idle
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 29 (carbonite headphone EQ presets) over SPP with the stand-in carbonite headset: an edited
 * custom preset is sent to the headset, its bands scaled by ten, and read back as the headset's EQ.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetHeadphoneViewModelTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun anEditedCustomPresetIsWhatTheHeadsetPlays() {
        connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        val viewModel = HeadsetHeadphoneViewModel(RuntimeEnvironment.getApplication())

        viewModel.setActiveHeadphonePreset(
            HeadsetEQProfile(7, "Mine", true, HeadsetEQProfileFrequency(3, 0, 2, 1, 5), null, HeadsetEQSetting.CUSTOM.ordinal, 1)
        )
        repeat(50) { idle() }
        viewModel.getHeadphonePresetDetails()

        val info = waitFor { viewModel.uiStateFlow.value as? HeadsetHeadphoneViewModel.UiStateFlow.HeadphonePresetInfo }
        val eq = info.headphonePresetInfo!!
        assertEquals(HeadsetEQSetting.CUSTOM, eq.eqMode)
        assertEquals(listOf(30, 0, 20, 10, 50), eq.profile.let {
            listOf(it.eqBand0Gain, it.eqBand1Gain, it.eqBand2Gain, it.eqBand3Gain, it.eqBand4Gain)
        })
    }
}
