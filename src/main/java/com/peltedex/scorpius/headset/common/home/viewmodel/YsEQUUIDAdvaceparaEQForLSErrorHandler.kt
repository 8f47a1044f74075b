/*
 * Function object that logs the given throwable, including its stack trace, as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object YsEQUUIDAdvaceparaEQForLSErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to getEQUUIDAdvaceparaEQ")
    }
}
