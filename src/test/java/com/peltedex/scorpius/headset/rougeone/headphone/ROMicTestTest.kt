package com.peltedex.scorpius.headset.rougeone.headphone

import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rogueone mic test: the headset's state notifications reach the mic test screen's view model (recording 1, stand-by 0). */
@RunWith(RobolectricTestRunner::class)
class ROMicTestTest {

    @After
    fun leave() = StandInHeadsets.leave()

    @Test
    fun theMicTestFollowsTheHeadsetsState() {
        StandInHeadsets.connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val context = RuntimeEnvironment.getApplication()
        val viewModel = ROHeadsetHeadphoneViewModel(context)
        viewModel.observeHeadsetEvents()

        // The view model starts listening on the io scheduler, so a start sent before it listens
        // goes unseen: the start is sent again until the headset's state arrives.
        StandInHeadsets.waitFor {
            viewModel.micTestEventInfo.value?.takeIf { it == 1 }
                ?: null.also { viewModel.micTeststartRecording(context); Thread.sleep(100) }
        }
        viewModel.micTestResetState(context)
        StandInHeadsets.waitFor { viewModel.micTestEventInfo.value?.takeIf { it == 0 } }
    }
}
