/*
 * Signals a daisy-chain change whose payload NameResponseParcel decodes as text; the same string
 * is exposed as message and passed to the PropertyChangedEvent base.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NameResponseParcel

class DaisyChainChangedEvent(val message: String) : PropertyChangedEvent<String>(message) {

    companion object {
        fun buildFromPaydata(paydata: ByteArray): DaisyChainChangedEvent {
            return DaisyChainChangedEvent(
                NameResponseParcel.parcePayload(paydata)
            )
        }
    }
}
