/*
 * Builds MicrophoneProfileDetails from a raw response payload by delegating to
 * MicrophoneProfileDetailsResponseParcel.buildFromPayData, where all decoding takes place.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MicrophoneProfileDetailsResponseParcel
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails

object MixAmpProMicrophoneDetailsParser : Function1<ByteArray, MicrophoneProfileDetails> {
    override fun invoke(it: ByteArray): MicrophoneProfileDetails =
        MicrophoneProfileDetailsResponseParcel.buildFromPayData(it)
}
