/*
 * Error callback that logs a warning and the throwable when setting the brightness fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetHeadsetBrightnessFromProfileErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "Failed to set brightness "
    )
}
