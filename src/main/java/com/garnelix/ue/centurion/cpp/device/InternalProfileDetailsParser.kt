/*
 * Converts a raw reply into MicrophoneProfileDetails, or null, by passing it to
 * MicrophoneProfileDetailsResponseParcel.buildFromPayData, and InternalProfileDetailsRequest names
 * it as its parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MicrophoneProfileDetailsResponseParcel
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails

object InternalProfileDetailsParser : (ByteArray) -> MicrophoneProfileDetails? {
    override fun invoke(it: ByteArray): MicrophoneProfileDetails? {
        return MicrophoneProfileDetailsResponseParcel.buildFromPayData(it)
    }
}
