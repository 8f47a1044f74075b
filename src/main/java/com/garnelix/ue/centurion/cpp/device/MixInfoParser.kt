/*
 * Decodes the mix info reply into an ArrayList of GetBalanceInfoResponse entries by delegating to
 * HeadsetBalanceGetInfoResponseParcel.parseGetBalanceInfoPayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.balance.GetBalanceInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetBalanceGetInfoResponseParcel

internal object MixInfoParser : (ByteArray) -> ArrayList<GetBalanceInfoResponse> {
    override fun invoke(it: ByteArray): ArrayList<GetBalanceInfoResponse> {
        return HeadsetBalanceGetInfoResponseParcel.parseGetBalanceInfoPayload(it)
    }
}
