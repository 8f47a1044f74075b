package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

/**
 * Logs the failure at warning level with its stack trace and does not rethrow it.
 */
private val SetDongleNameErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "failed to setDongleName."
    )
}
