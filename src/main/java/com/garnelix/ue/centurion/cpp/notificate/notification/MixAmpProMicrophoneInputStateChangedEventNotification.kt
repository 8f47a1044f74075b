/*
 * Builds an input state change notification by handing the whole payload, with a second argument
 * of 8, to MixAmpProRoutingInputStateResponse.buildFromPayData. The parsed response is kept in the
 * var inputConnectedState.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInputStateResponse
import com.garnelix.ue.centurion.notificate.INotification

class MixAmpProMicrophoneInputStateChangedEventNotification(var inputConnectedState: MixAmpProRoutingInputStateResponse) : INotification {

    companion object{
        fun buildFromPayData(data:ByteArray) : MixAmpProMicrophoneInputStateChangedEventNotification {
            return MixAmpProMicrophoneInputStateChangedEventNotification(
                MixAmpProRoutingInputStateResponse.buildFromPayData(data, 8)
            )
        }
    }
}
