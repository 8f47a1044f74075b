/*
 * Error callback that logs a failure to set the active headphone profile as a warning, keeping the
 * throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetActivePresetErrorHandler4 = { throwable: Throwable ->
    Timber.w(
        throwable,
        "Failed to set active RO headphone profile"
    )
}
