/*
 * Singleton error callback that passes each Throwable to Timber.w along with a fixed message.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetHeadsetVolumeMuteErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set volume level and mute status")
    }
}
