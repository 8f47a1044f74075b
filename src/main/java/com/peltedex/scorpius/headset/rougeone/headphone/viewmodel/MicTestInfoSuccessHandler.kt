/*
 * Receives mic test state info when a request succeeds; the body is empty, so the info is dropped
 * and no state changes.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import com.garnelix.ue.centurion.cpp.devicedata.MicTestCurrentStateInfo

object MicTestInfoSuccessHandler : (MicTestCurrentStateInfo) -> Unit{
    override fun invoke(info: MicTestCurrentStateInfo) {

    }

}
