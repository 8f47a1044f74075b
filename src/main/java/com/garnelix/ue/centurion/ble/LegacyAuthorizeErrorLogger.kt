/*
 * Logs one fixed error line when the authorize notification subscription fails, leaving out the
 * throwable itself.
 */
package com.garnelix.ue.centurion.ble

import timber.log.Timber

internal object LegacyAuthorizeErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e("Subscription error for AUTHORIZE_CHARACTERISTIC")
    }
}
