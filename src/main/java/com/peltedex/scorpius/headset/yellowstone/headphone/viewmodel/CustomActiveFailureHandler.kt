/*
 * Error callback that records a failed custom profile activation only as a Timber warning with the
 * throwable.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import timber.log.Timber

internal object CustomActiveFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        Timber.w(thr, "dual eq Failed to set active Yellowstone headphone Custom")
    }
}
