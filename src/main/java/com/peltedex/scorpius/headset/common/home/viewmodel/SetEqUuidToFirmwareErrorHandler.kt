package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

/**
 * Warns with the stack trace. The throwable does not propagate to the caller.
 */
private val SetEqUuidToFirmwareErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "Failed to set eq uuid headset "
    )
}
