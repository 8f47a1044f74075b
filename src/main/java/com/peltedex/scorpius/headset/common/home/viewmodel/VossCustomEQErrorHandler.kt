/*
 * Error callback that logs the throwable as a Timber warning when the custom EQ read fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object VossCustomEQErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get eq getVossCustomEQ headset ")
    }
}
