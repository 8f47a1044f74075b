/*
 * Error callback that logs the throwable as a Timber warning when the deny request fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object MultiHostDenyRequestErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to fetch Deny MultiHost Control")
    }
}
