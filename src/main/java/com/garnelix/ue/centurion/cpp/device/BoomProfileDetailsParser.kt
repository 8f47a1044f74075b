/*
 * Wraps MicrophoneProfileDetailsResponseParcel.buildFromPayData as a stateless (ByteArray) ->
 * MicrophoneProfileDetails function, so a request DSL can hold it as its parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MicrophoneProfileDetailsResponseParcel
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails

internal object BoomProfileDetailsParser : (ByteArray) -> MicrophoneProfileDetails {
    override fun invoke(payload: ByteArray): MicrophoneProfileDetails =
            MicrophoneProfileDetailsResponseParcel.buildFromPayData(payload)
}
