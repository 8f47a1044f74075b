/*
 * Error callback that warns through Timber, with the throwable, when reading the EQ info fails.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import timber.log.Timber

internal object RoGraphEqInfoFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        Timber.w(thr, "Failed to get EQ Info for Voss")
    }
}
