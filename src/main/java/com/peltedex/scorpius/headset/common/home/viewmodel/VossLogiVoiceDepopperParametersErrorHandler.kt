/*
 * A (Throwable) -> Unit callback that writes one fixed info line under the Profile tag through
 * android Log.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceDepopperParametersErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("Profile", "Ërror getting microphone data")
    }
}
