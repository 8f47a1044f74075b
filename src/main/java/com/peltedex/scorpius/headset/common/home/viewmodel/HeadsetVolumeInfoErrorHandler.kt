/*
 * Error callback that writes a Timber warning with the throwable attached when the volume level
 * call fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object HeadsetVolumeInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get volume level")
    }
}
