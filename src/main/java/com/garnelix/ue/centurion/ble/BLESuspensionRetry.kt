/*
 * Retry handler for a suspension failure. When the connection is not CONNECTED, the error is
 * emitted again and retrying stops. While CONNECTED, it returns a 100 ms timer whose single
 * emission signals another attempt.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher
import timber.log.Timber

internal class BLESuspensionRetry(private val connection: BLEConnection) : (Throwable) -> Publisher<out Long> {
    override fun invoke(error: Throwable): Publisher<out Long> {
        return if (connection.connectionState != ConnectionState.CONNECTED) {
            Timber.d("Suspension failed. Address: ${connection.mac} Exception: ${error.message}")
            Flowable.error(error)
        } else {
            Timber.w("Suspension delayed. Connection in wrong state. State ${connection.connectionState} Address: ${connection.mac}")
            // Every error that arrives while CONNECTED waits again, so this handler imposes no
            // limit on attempts.
            Flowable.timer(100, TimeUnit.MILLISECONDS)
        }
    }
}
