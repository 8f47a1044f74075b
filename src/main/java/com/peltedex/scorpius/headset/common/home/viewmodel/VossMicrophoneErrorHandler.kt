/*
 * Callback for microphone data failures that logs one fixed info line tagged Profile.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossMicrophoneErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("Profile", "Ërror getting microphone data")
    }
}
