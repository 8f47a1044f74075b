/*
 * Error callback that logs a failure to write the EQ friendly name as a warning, with the
 * throwable attached.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetEqNameLogiVoiceToFirmwareErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "Failed to set eq friendly name headset "
    )
}
