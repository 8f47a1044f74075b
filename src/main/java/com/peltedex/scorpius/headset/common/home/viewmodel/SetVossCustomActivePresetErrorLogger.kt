/*
 * Stateless callback; invoking it with a Throwable produces a single Timber warning containing
 * that error.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetVossCustomActivePresetErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active Voss headphone Custom")
    }
}
