/*
 * Error callback that sends a single fixed info-level message, tagged Profile, straight to Android
 * logcat.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceDepopperStateErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("Profile", "Ërror getting microphone data")
    }
}
