/*
 * A (Throwable) -> Unit singleton that writes one constant info message tagged Profile through
 * android Log.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceNoiseGateParametersErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("Profile", "Ërror getting microphone data")
    }
}
