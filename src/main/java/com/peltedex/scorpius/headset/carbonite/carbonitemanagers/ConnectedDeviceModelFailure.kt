/*
 * Serves as the (Throwable) -> Unit handler for a model name fetch: it signals failure, then logs
 * the error.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import timber.log.Timber

internal class ConnectedDeviceModelFailure(
    private val responseCallback: CppResponseCallback
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The throwable is not handed to onFail, so only the warning log carries it.
        responseCallback.onFail()
        Timber.w(
            throwable,
            "Failed to fetch model name"
        )
    }
}
