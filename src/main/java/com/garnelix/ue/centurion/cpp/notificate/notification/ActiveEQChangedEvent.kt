/*
 * Wraps an active-EQ setting received in an event as an INotification, with the companion factory
 * passing all payload parsing to AdvanceParaActiveEQ.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.AdvanceParaActiveEQ
import com.garnelix.ue.centurion.notificate.INotification

class ActiveEQChangedEvent(val activeEQ : AdvanceParaActiveEQ) : INotification {

    companion object {
        fun buildFromPayData(data : ByteArray) : ActiveEQChangedEvent {
            return ActiveEQChangedEvent(AdvanceParaActiveEQ.buildFromPaydata(data))
        }
    }
}
