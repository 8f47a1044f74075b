package com.peltedex.scorpius.headset.carbonite.profile

import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel.ProfileUpdateStateFlow
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.idle
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The carbonite microphone noise gate and carbonite profiles over SPP with the
 * stand-in carbonite headset, through the view model the microphone tabs and the profile screens
 * share: a noise gate picked on the boom tab is set on the headset and stored in the active
 * profile; choosing a profile sends its six settings, counted step by step, and the headset then
 * plays the profile's EQ; a profile whose EQ is not stored fails, so the screen goes back.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetCarboniteProfileTest {

    private val app get() = RuntimeEnvironment.getApplication() as AstroApplication
    private lateinit var viewModel: HeadsetHomeViewModel

    @Before
    fun connect() {
        val device = StandInHeadsets.connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        viewModel = HeadsetHomeViewModel(app)
        viewModel.preferenceProvider = app.preferenceProvider
        viewModel.activeDevice = device
    }

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun theBoomNoiseGateIsSetAndKeptInTheActiveProfile() {
        val profile = profile(1, eqProfileId = 1)
        offMain { AstroScorpiusDatabase.getInstance(app).headsetProfileDao()!!.insertProfilesData(profile) }
        viewModel.activeHeadsetProfile = profile

        viewModel.setNoiseGateValue(1, 2)
        waitFor { viewModel.boomNoiseGateValue.value?.takeIf { it == 2 } }

        val stored = awaitValue(AstroScorpiusDatabase.getInstance(app).headsetProfileDao()!!
            .getActiveHeadSetProfile(true)) { it.boomNoisegate == 2 }
        assertEquals(listOf(1, 2), listOf(stored.internalNoisegate, stored.boomNoisegate))
    }

    @Test
    fun aChosenProfileSendsItsSixSettingsAndItsEQ() {
        offMain {
            AstroScorpiusDatabase.getInstance(app).eqProfileDao()!!.insertEQProfileData(
                HeadsetEQProfile(5, "Mine", true, HeadsetEQProfileFrequency(3, 0, 2, 1, 5), null, HeadsetEQSetting.CUSTOM.ordinal, 1)
            )
        }
        viewModel.activeHeadsetProfile = profile(2, eqProfileId = 5)
        val counts = mutableListOf<Int>()

        viewModel.setActiveHeadsetProfileToFirmware()
        repeat(300) {
            (viewModel.profileUpdateStateFlow.value as? ProfileUpdateStateFlow.ApiSuccessCount)?.let {
                if (counts.lastOrNull() != it.apiCount) counts.add(it.apiCount)
            }
            if (counts.lastOrNull() != 6) idle()
        }

        assertEquals(6, counts.last())
        val eq = await(Utility.activeDevice!!.getHeadsetEQ())
        assertEquals(HeadsetEQSetting.CUSTOM, eq.eqMode)
        assertEquals(listOf(30, 0, 20, 10, 50), eq.profile.let {
            listOf(it.eqBand0Gain, it.eqBand1Gain, it.eqBand2Gain, it.eqBand3Gain, it.eqBand4Gain)
        })
    }

    @Test
    fun aProfileWhoseEQIsNotStoredFails() {
        viewModel.activeHeadsetProfile = profile(3, eqProfileId = 42)

        viewModel.setActiveHeadsetProfileToFirmware()
        waitFor { viewModel.profileUpdateStateFlow.value.takeIf { it == ProfileUpdateStateFlow.Failed } }
    }

    private fun profile(id: Int, eqProfileId: Int) =
        HeadsetProfile(id, "Custom $id", true, true, 0L, "00112233445566778899aabbccddeeff", eqProfileId, 1, 4, 0, 3, 50, null, id)

    /** Room refuses the main thread, as on a phone. */
    private fun offMain(block: () -> Unit) = Thread(block).run { start(); join() }
}
