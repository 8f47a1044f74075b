/*
 * Error handler for a fetch of the headset mic connected status; it calls onFail, which takes no
 * argument, then logs the throwable.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import timber.log.Timber

internal class MicConnectedStatusFailure(private val responseCallback: CppResponseCallback) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        responseCallback.onFail()
        Timber.w(throwable, "failed to get headset Mic connected status")
    }
}
