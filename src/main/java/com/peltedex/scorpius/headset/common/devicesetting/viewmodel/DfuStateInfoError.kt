/*
 * Singleton error callback that writes the received Throwable to Timber as a warning with a fixed
 * message.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object DfuStateInfoError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "failed to fetch battery info")
    }
}
