/*
 * Error callback that logs a failed active-profile change as a warning, including the throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetActivePresetErrorHandler1 = { throwable: Throwable ->
    Timber.w(throwable, "Failed to set active RO headphone profile")
}
