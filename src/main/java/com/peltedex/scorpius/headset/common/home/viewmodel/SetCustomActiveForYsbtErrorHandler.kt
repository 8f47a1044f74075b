/*
 * Error callback that logs a warning and the throwable when the dual EQ custom setting cannot be
 * made active.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetCustomActiveForYsbtErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "dual eq Failed to set active Yellowstone headphone Custom"
    )
}
