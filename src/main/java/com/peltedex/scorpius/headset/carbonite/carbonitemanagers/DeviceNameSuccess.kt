/*
 * Sends a fetched device name, which may be null, unchanged to the held callback's onSuccess.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback

internal class DeviceNameSuccess(private val responseCallback: CppResponseCallback ): (String?) -> Unit {
    override fun invoke(s: String?) {
        responseCallback.onSuccess(s)
    }
}
