/*
 * Adapts the result callback of a device color fetch by forwarding the nullable integer to the
 * given response callback.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback

internal class ConnectedDeviceColorSuccess(private val responseCallback: CppResponseCallback) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        // A null result is passed on as it is.
        responseCallback.onSuccess(integer)
    }
}
