/*
 * Error callback that logs a warning and the throwable when making the custom setting active
 * fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetCustomActiveErrorHandler2 =
    { e: Throwable ->
        Timber.w(
            e,
            "Failed to set active RO headphone Custom"
        )
    }
