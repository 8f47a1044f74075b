/*
 * Reads the first payload byte as unsigned, so a byte of 0xFF gives 255 receivers, not -1.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * ApolloBroadcaster RECEIVER_COUNT: the number of receivers.
 */
class ReceiverCountNotification(value: Int) : PropertyChangedEvent<Int>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = ReceiverCountNotification(paydata[0].toInt() and 0xFF)
    }
}
