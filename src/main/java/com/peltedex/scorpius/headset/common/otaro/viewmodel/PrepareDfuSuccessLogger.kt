/*
 * Success callback for the DFU preparation step. It logs a fixed marker, then the chunk size,
 * module, partition and expected time from the result.
 */
package com.peltedex.scorpius.headset.common.otaro.viewmodel

import android.util.Log
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import timber.log.Timber

internal object PrepareDfuSuccessLogger : (HeadsetPrepareDFU) -> Unit {
  override fun invoke(dfu: HeadsetPrepareDFU) {
    // Log.d goes straight to Logcat, so this line appears even when no Timber tree is planted.
    Log.d("ota", "prepare DFU success")
    Timber.d("OTA " + dfu.chunkSize)
    Timber.d("OTA " + dfu.module)
    Timber.d("OTA " + dfu.partition)
    Timber.d("OTA " + dfu.expectedTime)
  }
}
