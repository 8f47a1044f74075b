/*
 * Identity function used with flatMap to flatten the write-characteristic notification Observable
 * into its stream of payloads.
 */
package com.garnelix.ue.centurion.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ToObservableSource : (Observable<ByteArray>) -> ObservableSource<out ByteArray> {
    override fun invoke(observable: Observable<ByteArray>): ObservableSource<out ByteArray> =
        observable
}
