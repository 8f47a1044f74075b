/*
 * Holds one daisy chain entry, built either from a device byte payload or from an Android Parcel,
 * and written back to a Parcel for passing between Android components. The payload and Parcel
 * layouts are separate, and each depends on a fixed field order.
 */
package com.garnelix.ue.centurion.daisychain

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker

data class DaisyChain(
    var daisyChainId: Int = 0,
    var name: String = "",
    var isConnected: Boolean = false,
    var itemPosition: Int = 0,
    var description: String = "",
    var userLimit: Int = 0,
    var availableUserCount: Int = 0
) : Parcelable {
    /**
     * Fields are read in payload order: byte, string, boolean, byte, string, byte, byte.
     * Reordering any read would misalign every field after it.
     */
    constructor(payload: ByteArray) : this() {
        val daisyChain = DataUnpacker(payload)
        this.daisyChainId = daisyChain.byte.toInt()
        this.name = daisyChain.string
        this.isConnected = daisyChain.boolean
        this.itemPosition = daisyChain.byte.toInt()
        this.description = daisyChain.string
        this.userLimit = daisyChain.byte.toInt()
        this.availableUserCount = daisyChain.byte.toInt()
    }

    /**
     * The write order must match the read order in createFromParcel. The boolean is written as 1
     * or 0 and read back as true for any non-zero value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daisyChainId)
        parcel.writeString(name)
        parcel.writeInt(if (isConnected) 1 else 0)
        parcel.writeInt(itemPosition)
        parcel.writeString(description)
        parcel.writeInt(userLimit)
        parcel.writeInt(availableUserCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DaisyChain> {
        /**
         * readString()!! depends on writeToParcel writing name and description, which are
         * non-null, so a Parcel from another writer with a null string would throw here.
         */
        override fun createFromParcel(parcel: Parcel): DaisyChain {
            return DaisyChain(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DaisyChain?> {
            return arrayOfNulls(size)
        }
    }
}
