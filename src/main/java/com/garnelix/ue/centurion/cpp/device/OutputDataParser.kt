/*
 * Builds a RoutingOutput from the output data response. The full payload goes to
 * RoutingOutputResponseParcel.buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.RoutingOutputResponseParcel
import com.garnelix.ue.centurion.routing.RoutingOutput

internal object OutputDataParser : (ByteArray) -> RoutingOutput {
    override fun invoke(input: ByteArray): RoutingOutput {
        return RoutingOutputResponseParcel.buildFromPayData(input)
    }
}
