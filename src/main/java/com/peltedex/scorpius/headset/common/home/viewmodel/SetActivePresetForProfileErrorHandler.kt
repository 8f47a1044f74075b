/*
 * Error callback for setting the active preset from a profile; it logs the failure as a warning
 * along with the throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

private val SetActivePresetForProfileErrorHandler = { throwable: Throwable ->
    Timber.w(
        throwable,
        "Failed to set active RO headphone profile"
    )
}
