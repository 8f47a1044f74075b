/*
 * Carries a profile's side tone and noise gate values, filled from a byte payload or passed
 * through an Android Parcel.
 */
package com.garnelix.ue.centurion.microphone

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker

data class MicrophoneProfileDetails(
    var sideToneValue: Int = 0,
    var noiseGateValue: Int = 0
) : Parcelable {
    /**
     * Reads the side tone first and the noise gate second, overwriting the zero defaults.
     */
    constructor(payload: ByteArray) : this() {
        DataUnpacker(payload).apply {
            sideToneValue = getByte()
            noiseGateValue = getByte()
        }
    }

    /**
     * Writes both values as ints in the same order that Creator.createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(sideToneValue)
        writeInt(noiseGateValue)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicrophoneProfileDetails> = Creator()
    }

    class Creator : Parcelable.Creator<MicrophoneProfileDetails> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            MicrophoneProfileDetails(
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<MicrophoneProfileDetails?> = arrayOfNulls(size)
    }
}
