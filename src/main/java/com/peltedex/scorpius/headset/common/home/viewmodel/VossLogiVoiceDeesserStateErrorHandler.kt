/*
 * Error callback that logs a fixed info message under the Profile tag. It takes no detail from the
 * throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceDeesserStateErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Log.i("Profile", "\u00cbrror getting microphone data")
    }
}
