/*
 * Turns the HeadsetROSOURCEInfoEventHandleStateFlow state into a fresh start of HomeActivity;
 * every other state is ignored.
 */
package com.peltedex.scorpius.headset.common.activity

import android.content.Intent
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val activity: HomeActivity) :
    FlowCollector<HeadsetHomeViewModel.UiStateFlow> {

    override suspend fun emit(value: HeadsetHomeViewModel.UiStateFlow) {
        when (value) {
            is HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoEventHandleStateFlow -> {

                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("isFromOnDevice",false)
                intent.putExtra("isDeviceConnected", true)
                intent.putExtra("deviceName", "")
                intent.putExtra("deviceAddress", activity.headsetHomeViewModel.getActiveDevice()?.address)
                // CLEAR_TASK with NEW_TASK removes the task's current activities and starts this
                // one alone. With isFromOnDevice false and no onboarding extra, renderUIComponent
                // starts the graph at HomeFragment.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            else -> {}
        }
    }
}
