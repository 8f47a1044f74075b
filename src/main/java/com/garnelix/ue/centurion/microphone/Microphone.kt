/*
 * Holds one microphone input's settings and moves them between a byte payload and an Android
 * Parcel. The payload constructor fills the defaults through DataUnpacker, while writeToParcel and
 * Creator carry the seven fields in one fixed order.
 */
package com.garnelix.ue.centurion.microphone

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker

data class Microphone(
    var inputId: Int = 0,
    var inputName: String = "",
    var inputType: Int = 0,
    var isActive: Boolean = false,
    var sideToneValue: Int = 0,
    var noiseGateValue: Int = 0,
    var isPhantomPowerEnabled: Boolean = false
) : Parcelable {
    /**
     * Starts from the all-default instance, then calls the unpacker's getters in field order and
     * assigns each result, so the payload layout must follow this order.
     */
    constructor(payload: ByteArray) : this() {
        DataUnpacker(payload).apply {
            inputId = getByte()
            inputName = getString()
            inputType = getByte()
            isActive = getBoolean()
            sideToneValue = getByte()
            noiseGateValue = getByte()
            isPhantomPowerEnabled = getBoolean()
        }
    }

    /**
     * Booleans are written as 1 or 0, and the write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(inputId)
        writeString(inputName)
        writeInt(inputType)
        writeInt(if (isActive) 1 else 0)
        writeInt(sideToneValue)
        writeInt(noiseGateValue)
        writeInt(if (isPhantomPowerEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Microphone> = Creator()
    }

    class Creator : Parcelable.Creator<Microphone> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            Microphone(
                readInt(),
                readString()!!,
                readInt(),
                readInt() != 0,
                readInt(),
                readInt(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Microphone?> = arrayOfNulls(size)
    }
}
