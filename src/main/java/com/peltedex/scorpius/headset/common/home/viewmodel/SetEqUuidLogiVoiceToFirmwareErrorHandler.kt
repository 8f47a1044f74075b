/*
 * Error callback that logs a failure to write the EQ UUID as a warning, keeping the throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetEqUuidLogiVoiceToFirmwareErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "Failed to set eq uuid headset "
    )
}
