/*
 * Function object for Throwable handlers; invoking it records the error as a Timber warning with a
 * fixed message.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetCustomForActiveActiveEQErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active RO headphone Custom")
    }
}
