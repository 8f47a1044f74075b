/*
 * Error callback that warns through Timber, with the throwable, when setting the EQ uuid fails.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import timber.log.Timber

internal object EqUuidFirmwareFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        Timber.w(thr, "Failed to set eq uuid headset ")
    }
}
