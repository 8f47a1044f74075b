/*
 * Holds the process-wide RxBleClient, which init creates once. Reading client before init throws
 * UninitializedPropertyAccessException.
 */
package com.garnelix.ue.centurion.ble

import android.content.Context
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.internal.RxBleLog
import timber.log.Timber

object BLERxClient {
    lateinit var client: RxBleClient

    private var isInited = false

    @Synchronized
    fun init(context: Context) {
        if (!isInited) {
            isInited = true
            client = RxBleClient.create(context)
            // Forwards the library's internal log output to Timber, passing on the same level, tag
            // and message.
            RxBleLog.updateLogOptions(LogOptions.Builder().setLogLevel(5).setLogger({ level, tag, msg ->
                Timber.log(level, tag, msg, null)
            }).build())
        }
    }
}
