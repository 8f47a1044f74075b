/*
 * Parses a mic-state-changed response into a MicTestGetCurrentState; parcel delegates to a
 * companion function, so the same parsing is also reachable without an instance.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IResponseParcel
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import timber.log.Timber

class MicStateChangedResponseParcel : IResponseParcel<MicTestGetCurrentState> {

    override fun parcel(bytes: ByteArray): MicTestGetCurrentState {
        return parseActiveSourceChangeInfoPayload(bytes)
    }

    companion object {
        fun parseActiveSourceChangeInfoPayload(bytes: ByteArray): MicTestGetCurrentState {
            val cppDataUnpacker = CPPDataUnpacker(bytes)
            Timber.d("Data $cppDataUnpacker")
            // One unsigned byte holds the state, so it lands in 0..255.
            val getState: Int = cppDataUnpacker.unsignedByte.toInt()
            return MicTestGetCurrentState(getState)
        }
    }
}
