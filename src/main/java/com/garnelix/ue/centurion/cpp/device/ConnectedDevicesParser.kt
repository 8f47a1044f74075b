/*
 * Wraps RoutingConnectedDeviceResponseParcel.buildFromPayData as a stateless function that turns a
 * response payload into a RoutingConnectedDevice.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.RoutingConnectedDeviceResponseParcel
import com.garnelix.ue.centurion.routing.RoutingConnectedDevice

internal object ConnectedDevicesParser : (ByteArray) -> RoutingConnectedDevice {
    override fun invoke(payload: ByteArray): RoutingConnectedDevice =
            RoutingConnectedDeviceResponseParcel.buildFromPayData(payload)
}
