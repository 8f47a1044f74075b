/*
 * Reports a failed EQ UUID write as a Timber warning; SetEQUUIDToFirmwareErrorLogger logs the same
 * text.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object SetEQUUIDLogiVoiceToFirmwareErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set eq uuid headset ")
    }
}
