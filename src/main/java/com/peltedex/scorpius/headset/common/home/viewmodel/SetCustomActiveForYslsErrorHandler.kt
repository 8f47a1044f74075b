/*
 * Error callback that logs a failed dual EQ custom activation as a warning, together with the
 * throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetCustomActiveForYslsErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "dual eq Failed to set active Yellowstone headphone Custom"
    )
}
