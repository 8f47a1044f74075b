/*
 * Usable wherever a (Throwable) -> Unit is expected; logs the error as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetHeadsetVolumeErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set volume level.")
    }
}
