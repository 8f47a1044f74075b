/*
 * Error callback that logs a warning and the throwable when setting the volume level or mute
 * status fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetHeadsetVolumeErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "Failed to set volume level and mute status"
    )
}
