/*
 * Reports a failed EQ friendly-name write as a Timber warning; SetEQNameToFirmwareErrorLogger logs
 * the same text.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object SetEQNameLogiVoiceToFirmwareErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set eq friendly name headset ")
    }
}
