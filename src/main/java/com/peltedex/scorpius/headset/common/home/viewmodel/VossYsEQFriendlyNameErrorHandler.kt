/*
 * Error callback that records the throwable, with its stack trace, as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object VossYsEQFriendlyNameErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to getEQFriendlyName")
    }
}
