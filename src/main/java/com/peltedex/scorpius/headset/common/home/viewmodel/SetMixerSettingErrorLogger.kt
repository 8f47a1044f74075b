/*
 * Logs any Throwable it receives as a Timber warning and holds no state between calls.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetMixerSettingErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to setMixerSetting and mute status")
    }
}
