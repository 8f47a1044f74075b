/*
 * Singleton error callback that writes one unchanging Profile-tagged info message through android
 * Log on each call.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceNoiseReductionParametersErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("Profile", "Ërror getting microphone data")
    }
}
