/*
 * Singleton error callback, usable wherever a (Throwable) -> Unit is expected, that logs the
 * received Throwable as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object OnboardSonificationInfoError : (Throwable) -> Unit {
    override fun invoke(getOnboardSonificationInfoError: Throwable) {
        Timber.w(getOnboardSonificationInfoError, "Failed to get the getOnboardSonificationInfo")
    }
}
