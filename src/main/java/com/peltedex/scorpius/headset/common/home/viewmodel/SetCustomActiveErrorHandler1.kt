/*
 * Error callback that logs a failure to make the custom setting active as a warning, with the
 * throwable attached.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetCustomActiveErrorHandler1 =
    { e: Throwable ->
        Timber.w(
            e,
            "Failed to set active RO headphone Custom"
        )
    }
