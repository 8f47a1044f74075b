/*
 * Decodes the reply of the get sonification set function into GetSonification by passing the whole
 * payload to HeadsetGetSonificationResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetGetSonificationResponseParcel
import com.garnelix.ue.centurion.tones.GetSonification

object SonificationSetParser : (ByteArray) -> GetSonification {
    override fun invoke(payload: ByteArray): GetSonification =
        HeadsetGetSonificationResponseParcel.parseHeadsetGetSonification(payload)

}
