/*
 * Turns an active-source change reply into an ActiveSourceChangeResponse. parcel only forwards to
 * the companion parser, so the parser can also be called without an instance.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.sourceselect.ActiveSourceChangeResponse

import timber.log.Timber

class ActiveSourceChangeResponseParcel : IResponseParcel<ActiveSourceChangeResponse> {
    override fun parcel(bytes: ByteArray): ActiveSourceChangeResponse {
        return parseActiveSourceChangeInfoPayload(bytes)
    }

    companion object {
        fun parseActiveSourceChangeInfoPayload(bytes: ByteArray): ActiveSourceChangeResponse {
            val cppDataUnpacker = CPPDataUnpacker(bytes)
            Timber.d("Data $cppDataUnpacker")
            // Source is read first and result second. Swapping these reads would swap the
            // constructor arguments.
            val source = cppDataUnpacker.unsignedByte.toInt()
            val result = cppDataUnpacker.unsignedByte.toInt()
            return ActiveSourceChangeResponse(source, result)
        }

    }
}
