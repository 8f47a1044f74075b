/*
 * Function object that logs a failed request as a Timber warning, including the throwable's stack
 * trace.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object YsCustomEQForLSErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get eq getYsCustomEQForLS headset ")
    }
}
