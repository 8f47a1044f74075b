/*
 * Function object for failures that writes a single fixed info line tagged Profile to logcat.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceNoiseReductionStateErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("Profile", "Ërror getting microphone data")
    }
}
