/*
 * Passes the notification observable through unchanged, so flatMap in the connection setup emits
 * the authorize payloads directly.
 */
package com.garnelix.ue.centurion.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LegacyAuthorizeMapper : (Observable<ByteArray>) -> ObservableSource<out ByteArray> {
    override fun invoke(notification: Observable<ByteArray>): ObservableSource<out ByteArray> = notification
}
