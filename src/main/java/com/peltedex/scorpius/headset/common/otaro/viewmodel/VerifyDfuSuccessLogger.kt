/*
 * Success callback for DFU verification; it ignores the received value, null included, and logs
 * one line.
 */
package com.peltedex.scorpius.headset.common.otaro.viewmodel

import timber.log.Timber

internal object VerifyDfuSuccessLogger : (Int?) -> Unit {
  override fun invoke(value: Int?) {
    Timber.i("success to verify headset dfu")
  }
}
