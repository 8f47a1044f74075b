/*
 * Error callback that logs at info level under the iLogiVoice tag and appends the throwable's
 * message without a stack trace. A null message is written as null.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceCompressorStateErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Log.i(
            "iLogiVoice",
            "\u00cbrror getting microphone getVossLogiVoiceCompressorState " + t.message)
    }
}
