package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

/**
 * Logs the throwable as a warning with its trace and does not rethrow it.
 */
private val SetEqNameToFirmwareErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "Failed to set eq friendly name headset "
    )
}
