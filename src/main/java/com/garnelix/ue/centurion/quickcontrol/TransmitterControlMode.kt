/*
 * Describes one transmitter control mode that is built from a device byte payload or from an
 * Android Parcel and can be written back to a Parcel. The payload constructor and the Parcel pair
 * each walk the four fields in the same order: id, name, image and active flag.
 */
package com.garnelix.ue.centurion.quickcontrol

import android.os.Parcel
import android.os.Parcelable

import com.garnelix.ue.centurion.utils.DataUnpacker

data class TransmitterControlMode(
    var modeId: Int = 0,
    var modeName: String = "",
    var modeImage: Int = 0,
    var isActive: Boolean = false
) : Parcelable {

    constructor(payload: ByteArray) : this() {
        val unpacker = DataUnpacker(payload)
        modeId = unpacker.getByte().toInt()
        modeName = unpacker.getString()
        modeImage = unpacker.getByte().toInt()
        isActive = unpacker.getBoolean()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(modeId)
        out.writeString(modeName)
        out.writeInt(modeImage)
        out.writeInt(if (isActive) 1 else 0)
    }

    class Creator : Parcelable.Creator<TransmitterControlMode> {
        override fun createFromParcel(parcel: Parcel): TransmitterControlMode {
            return TransmitterControlMode(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransmitterControlMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransmitterControlMode> = Creator()
    }
}
