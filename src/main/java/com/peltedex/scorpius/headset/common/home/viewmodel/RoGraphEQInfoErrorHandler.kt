/*
 * Error callback that logs a failed EQ info read as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object RoGraphEQInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get EQ Info for RO")
    }
}
