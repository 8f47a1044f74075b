/*
 * Logs a failed mic test info request as a warning with its exception; nothing else happens.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import timber.log.Timber

object MicTestInfoErrorHandler : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        Timber.w(e,"Failed to get mic test info")
    }

}
