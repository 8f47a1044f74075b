/*
 * Singleton error callback that passes the throwable and a fixed message to Timber at warning
 * level.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object YsCustomEQForBTErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get eq getYsCustomEQForBT headset ")
    }
}
