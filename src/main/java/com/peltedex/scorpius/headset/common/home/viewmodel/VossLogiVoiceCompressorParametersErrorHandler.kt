/*
 * Error callback that logs at info level under the iLogiVoice tag, appending the throwable's
 * message but not its stack trace. If the message is null, the text ends with null.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log

internal object VossLogiVoiceCompressorParametersErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Log.i(
            "iLogiVoice",
            "\u00cbrror getting microphone getVossLogiVoiceCompressorParameters " + t.message)
    }
}
