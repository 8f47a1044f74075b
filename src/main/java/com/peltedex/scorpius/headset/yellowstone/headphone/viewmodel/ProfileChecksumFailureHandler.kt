/*
 * Error callback that warns through Timber, with the throwable, when reading headset profiles info
 * fails.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import timber.log.Timber

internal object ProfileChecksumFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        Timber.w(thr, "failed to get Headset Profiles Info")
    }
}
