/*
 * Identity function for flatMap that returns the inner notification Observable unchanged, so
 * flatMap flattens the setup result into a plain stream of payloads.
 */
package com.garnelix.ue.centurion.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LongResponseToObservableSource : (Observable<ByteArray>) -> ObservableSource<out ByteArray> {
    override fun invoke(observable: Observable<ByteArray>): ObservableSource<out ByteArray> =
        observable
}
