/*
 * Error callback that warns through Timber, with the throwable, when reading mic test info fails.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import timber.log.Timber

internal object MicTestInfoFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        Timber.w(thr, "Failed to get mic test info")
    }
}
