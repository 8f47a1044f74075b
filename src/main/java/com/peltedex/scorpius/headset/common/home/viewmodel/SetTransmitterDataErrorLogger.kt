/*
 * Each invocation logs twice through Timber, first an info line without the Throwable and then a
 * warning carrying it.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetTransmitterDataErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.i("Transmitter quick control home view model Failed")
        Timber.w(error, "Failed to set quick control transmitter data")
    }
}
