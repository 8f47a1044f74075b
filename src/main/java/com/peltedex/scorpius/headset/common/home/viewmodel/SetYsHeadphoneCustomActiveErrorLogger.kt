/*
 * Singleton handler that logs any Throwable passed to it as a Timber warning with fixed text.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetYsHeadphoneCustomActiveErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active Voss headphone Custom")
    }
}
