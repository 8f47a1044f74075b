/*
 * Error callback that writes a fixed info message under the Profile tag. It includes nothing from
 * the throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceDeesserParametersErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Log.i("Profile", "\u00cbrror getting microphone data")
    }
}
