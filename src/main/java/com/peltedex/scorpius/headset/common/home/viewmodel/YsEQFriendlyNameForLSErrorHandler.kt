/*
 * A (Throwable) -> Unit singleton that hands the throwable to Timber with a fixed warning message.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object YsEQFriendlyNameForLSErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to getYsEQFriendlyNameForLS")
    }
}
