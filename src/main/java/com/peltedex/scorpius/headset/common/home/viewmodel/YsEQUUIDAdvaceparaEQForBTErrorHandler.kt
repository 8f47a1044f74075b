/*
 * Error callback that writes a Timber warning carrying the throwable and a constant message.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object YsEQUUIDAdvaceparaEQForBTErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to getEQUUIDAdvaceparaEQ")
    }
}
