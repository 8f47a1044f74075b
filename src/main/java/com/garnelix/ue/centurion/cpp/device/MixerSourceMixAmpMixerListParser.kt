/*
 * Decodes a reply as a List of Int via IntegerListResponseParcel.parsePayload;
 * MixerSourceMixAmpMixerListRequest uses it as its parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerListResponseParcel

object MixerSourceMixAmpMixerListParser : (ByteArray) -> List<Int> {
    override fun invoke(payload: ByteArray): List<Int> = IntegerListResponseParcel.parsePayload(payload)
}
