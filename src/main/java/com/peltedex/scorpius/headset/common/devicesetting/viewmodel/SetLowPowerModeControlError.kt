/*
 * Singleton error callback that writes a fixed info line under the LowPower tag through Android
 * Log, leaving the Throwable's details out.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import android.util.Log

internal object SetLowPowerModeControlError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("LowPower", "Failed to get low power mode control")
    }
}
