/*
 * Success callback that takes a MicTestCurrentStateInfo and returns without reading it or changing
 * any state.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import com.garnelix.ue.centurion.cpp.devicedata.MicTestCurrentStateInfo

object MicTestInfoHandler : (MicTestCurrentStateInfo) -> Unit {
    override fun invoke(info: MicTestCurrentStateInfo) {
    }
}
