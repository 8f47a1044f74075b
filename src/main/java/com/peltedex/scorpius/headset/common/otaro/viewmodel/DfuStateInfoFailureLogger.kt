/*
 * Failure callback for any (Throwable) -> Unit slot; it only logs the throwable as a warning.
 */
package com.peltedex.scorpius.headset.common.otaro.viewmodel

import timber.log.Timber

internal object DfuStateInfoFailureLogger : (Throwable) -> Unit {
  override fun invoke(exception: Throwable) {
    Timber.w(exception, "failed to fetch battery info")
  }
}
