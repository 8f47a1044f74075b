/*
 * Error callback that reports the failure and its throwable to Timber as a warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object YsEQFriendlyNameForBTErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to getYsEQFriendlyNameForBT")
    }
}
