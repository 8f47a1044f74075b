/*
 * Object implementing a Throwable consumer that records the failure as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetVossHeadphoneCustomActiveErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active Voss headphone Custom")
    }
}
