/*
 * Turns a routing reply payload into a RoutingAudioMix through RoutingAudioMixResponseParcel.
 * Unlike the other parsers here, its declared result type is non-null.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.RoutingAudioMixResponseParcel
import com.garnelix.ue.centurion.routing.RoutingAudioMix

/**
 * Parser for GetRouting CPP request
 */
internal object RoutingAudioMixParser : (ByteArray) -> RoutingAudioMix {
    override fun invoke(payload: ByteArray): RoutingAudioMix {
        return RoutingAudioMixResponseParcel.buildFromPayData(payload)
    }
}
