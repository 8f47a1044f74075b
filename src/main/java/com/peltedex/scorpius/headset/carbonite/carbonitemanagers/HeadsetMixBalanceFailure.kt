/*
 * Error handler for a fetch of the headset audio mix value: it reports failure through onFail,
 * then logs the throwable at warning level.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import timber.log.Timber

internal class HeadsetMixBalanceFailure(
    private val responseCallback: CppResponseCallback
): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        responseCallback.onFail()
        Timber.w(throwable, "Failed to get headset Audio Mix Value")
    }
}
