/*
 * Error handler for a device type fetch: it calls onFail on the held callback first, then writes
 * the throwable to a warning log.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import timber.log.Timber

internal class ConnectedDeviceTypeFailure(private val responseCallback: CppResponseCallback ): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        responseCallback.onFail()
        Timber.w(
            throwable,
            "Failed to fetch device Type"
        )
    }

}
