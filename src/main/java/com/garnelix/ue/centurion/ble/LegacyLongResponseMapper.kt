/*
 * Returns the notification observable unchanged, so flatMap in the connection setup emits the
 * long-response payloads directly.
 */
package com.garnelix.ue.centurion.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LegacyLongResponseMapper : (Observable<ByteArray>) -> ObservableSource<out ByteArray> {
    override fun invoke(notification: Observable<ByteArray>): ObservableSource<out ByteArray> = notification
}
