/*
 * Maps a raw reply to a RoutingInput, or null, through
 * RoutingInputResponseParcel.buildFromPayData, passing the bytes on unchanged.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.RoutingInputResponseParcel
import com.garnelix.ue.centurion.routing.RoutingInput

object InputDataParser : (ByteArray) -> RoutingInput? {
    override fun invoke(it: ByteArray): RoutingInput? {
        return RoutingInputResponseParcel.buildFromPayData(it)
    }
}
