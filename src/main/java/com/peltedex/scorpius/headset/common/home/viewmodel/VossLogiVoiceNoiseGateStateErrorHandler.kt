/*
 * Error callback that emits a fixed info-level line under the Profile tag, bypassing Timber.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceNoiseGateStateErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("Profile", "Ërror getting microphone data")
    }
}
