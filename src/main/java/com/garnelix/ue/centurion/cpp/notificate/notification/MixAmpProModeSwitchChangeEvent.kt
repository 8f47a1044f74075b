/*
 * Wraps a MixAmpProModeSwitchResponse in a mode switch change event. The response is parsed from
 * the whole payload by its own buildFromPayData, and no bytes are read here.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.notificate.INotification

class MixAmpProModeSwitchChangeEvent(val mode: MixAmpProModeSwitchResponse) : INotification {

    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProModeSwitchChangeEvent {
            return MixAmpProModeSwitchChangeEvent(MixAmpProModeSwitchResponse.buildFromPayData(payData))
        }
    }
}
