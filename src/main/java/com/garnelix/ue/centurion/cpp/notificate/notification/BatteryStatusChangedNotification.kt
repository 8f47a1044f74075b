/*
 * Carries the BatteryStatus parsed from a STATUS_CHANGE payload, and implements INotification
 * directly, without PropertyChangedEvent's value field or toString.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.BatteryStatus
import com.garnelix.ue.centurion.notificate.INotification

/**
 * BatterySOC STATUS_CHANGE: the new battery state.
 */
class BatteryStatusChangedNotification(val batteryStatus: BatteryStatus) : INotification {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = BatteryStatusChangedNotification(BatteryStatus.buildFromPaydata(paydata))
    }
}
