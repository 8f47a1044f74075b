/*
 * Error handler for a hardware revision fetch.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import timber.log.Timber

internal class ConnectedHardwareRevisionFailure(private val responseCallback: CppResponseCallback ): (Throwable) -> Unit {
    /**
     * Failure is reported to the callback before logging, and onFail takes no argument, so the
     * throwable reaches only the warning log.
     */
    override fun invoke(throwable: Throwable) {
        responseCallback.onFail()
        Timber.w(
            throwable,
            "Failed to fetch hardware revision"
        )
    }

}
