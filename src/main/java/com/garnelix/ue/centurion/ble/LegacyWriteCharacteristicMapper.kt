package com.garnelix.ue.centurion.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource

// Flattens the notification observable emitted once notifications are set up.
internal object LegacyWriteCharacteristicMapper : (Observable<ByteArray>) -> ObservableSource<out ByteArray> {
    /**
     * Identity mapping: flatMap subscribes to the returned observable and emits its notifications.
     */
    override fun invoke(notification: Observable<ByteArray>): ObservableSource<out ByteArray> = notification
}
