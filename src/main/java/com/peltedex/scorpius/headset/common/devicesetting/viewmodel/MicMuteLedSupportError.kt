/*
 * Singleton error callback that passes the received Throwable to Timber as a warning with a fixed
 * message.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object MicMuteLedSupportError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get the headset tone state")
    }
}
