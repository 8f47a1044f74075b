/*
 * Holds one headset mixer entry, with its list and featured positions, decoded from a device byte
 * payload through DataUnpacker or passed between Android components as a Parcelable. The Parcel
 * writes and the Creator's reads follow the same six-field order, because a Parcel stores values
 * by position only.
 */
package com.garnelix.ue.centurion.quickcontrol

import android.os.Parcel
import android.os.Parcelable

import com.garnelix.ue.centurion.utils.DataUnpacker

data class HeadsetMixers(
    var headsetMixersId: Int = 0,
    var description: String = "",
    var isFeatured: Boolean = false,
    var isActive: Boolean = false,
    var itemPosition: Int = 0,
    var featuredPosition: Int = 0
) : Parcelable {
    /**
     * Reads id, description, featured flag, active flag, item position and featured position in
     * that order. Reordering these calls shifts every later field.
     */
    constructor(payload: ByteArray) : this() {
        val unpacker = DataUnpacker(payload)
        headsetMixersId = unpacker.getByte().toInt()
        description = unpacker.getString()
        isFeatured = unpacker.getBoolean()
        isActive = unpacker.getBoolean()
        itemPosition = unpacker.getByte().toInt()
        featuredPosition = unpacker.getByte().toInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(headsetMixersId)
        out.writeString(description)
        out.writeInt(if (isFeatured) 1 else 0)
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(itemPosition)
        out.writeInt(featuredPosition)
    }

    class Creator : Parcelable.Creator<HeadsetMixers> {
        /**
         * Each flag is read as an int, and any nonzero value becomes true, matching the 1 or 0
         * written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): HeadsetMixers {
            return HeadsetMixers(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HeadsetMixers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadsetMixers> = Creator()
    }

}
