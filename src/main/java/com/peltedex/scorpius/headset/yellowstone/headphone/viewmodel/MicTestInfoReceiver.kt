/*
 * Success callback for mic test state info whose body takes no action, so the value is dropped.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import com.garnelix.ue.centurion.cpp.devicedata.MicTestCurrentStateInfo

internal object MicTestInfoReceiver : Function1<MicTestCurrentStateInfo, Unit> {
    override fun invoke(it: MicTestCurrentStateInfo) {
    }
}
