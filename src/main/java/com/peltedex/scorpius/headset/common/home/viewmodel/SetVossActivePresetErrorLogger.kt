/*
 * Singleton (Throwable) -> Unit handler that forwards the error to Timber.w with a fixed message.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetVossActivePresetErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active Voss headphone profile")
    }
}
