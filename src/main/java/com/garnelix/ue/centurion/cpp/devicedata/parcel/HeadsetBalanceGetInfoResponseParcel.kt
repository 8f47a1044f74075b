/*
 * Decodes a balance-info payload into a list that holds exactly one GetBalanceInfoResponse. The
 * response is built from three unsigned-byte reads taken in order: maxStep, leftSource and
 * rightSource.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.balance.GetBalanceInfoResponse
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import timber.log.Timber
import java.util.ArrayList

class HeadsetBalanceGetInfoResponseParcel : IResponseParcel<ArrayList<GetBalanceInfoResponse>> {
    companion object {
        fun parseGetBalanceInfoPayload(bytes: ByteArray): ArrayList<GetBalanceInfoResponse> {
            val data = CPPDataUnpacker(bytes)
            // Logs the unpacker object itself, not the raw bytes.
            Timber.d("Data $data")
            val getBalanceInfoResponse = arrayListOf<GetBalanceInfoResponse>()
            // For example, the bytes 10, 1, 2 give maxStep 10, leftSource 1 and rightSource 2.
            getBalanceInfoResponse.add(GetBalanceInfoResponse(
                    maxStep = data.unsignedByte.toInt(),
                    leftSource = data.unsignedByte.toInt(),
                    rightSource = data.unsignedByte.toInt()
            ))
            return getBalanceInfoResponse
        }
    }

    override fun parcel(bytes: ByteArray): ArrayList<GetBalanceInfoResponse> {
        return parseGetBalanceInfoPayload(bytes)
    }

}
