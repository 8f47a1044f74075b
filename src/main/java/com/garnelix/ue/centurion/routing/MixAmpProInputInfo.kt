/*
 * Parcelable description of a mixer input: its type, its block, enable and checkbox flags, and a
 * text label.
 */
package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable

data class MixAmpProInputInfo(
    var mixAmpProInputInfo: MixAmpProInputType,
    var isBlock:Boolean = false,
    var isInputEnable:Boolean = false,
    var description:String,
    var isCheckBoxChecked: Boolean= false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is sent as its constant name, and on read valueOf throws
        // IllegalArgumentException if the name matches no constant.
        parcel.writeString(mixAmpProInputInfo.name)
        // Booleans are sent as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isBlock) 1 else 0)
        parcel.writeInt(if (isInputEnable) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(if (isCheckBoxChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MixAmpProInputInfo> {
        /**
         * Values are read in write order, and the !! calls throw NullPointerException if a null
         * string comes back.
         */
        override fun createFromParcel(parcel: Parcel) = MixAmpProInputInfo(
            MixAmpProInputType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MixAmpProInputInfo?> = arrayOfNulls(size)
    }
}
