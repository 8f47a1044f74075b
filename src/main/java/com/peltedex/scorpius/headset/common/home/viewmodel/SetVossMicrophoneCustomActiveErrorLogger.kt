/*
 * Error callback singleton; each call sends the Throwable and a fixed text to Timber.w.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetVossMicrophoneCustomActiveErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active Voss headphone Custom")
    }
}
