/*
 * Result handler for a device type fetch; the DeviceType value, null included, goes straight to
 * the callback's onSuccess with no mapping.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import com.garnelix.ue.centurion.devicedata.DeviceType

internal class ConnectedDeviceTypeSuccess(private val responseCallback: CppResponseCallback ): (DeviceType?) -> Unit {
    override fun invoke(type: DeviceType?) {
        responseCallback.onSuccess(type)
    }

}
