/*
 * Wraps a custom-EQ setting received in an event as an INotification, with the companion factory
 * passing all payload parsing to AdvanceParaCustomEQ.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.AdvanceParaCustomEQ
import com.garnelix.ue.centurion.notificate.INotification

class CustomEQChangedEvent(val customEQ : AdvanceParaCustomEQ) : INotification {

    companion object {
        fun buildFromPayData(data : ByteArray) : CustomEQChangedEvent {
            return CustomEQChangedEvent(AdvanceParaCustomEQ.buildFromPaydata(data))
        }
    }
}
