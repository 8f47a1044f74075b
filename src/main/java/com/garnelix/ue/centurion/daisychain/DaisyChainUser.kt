/*
 * Holds one daisy-chain user record that can be built from a binary payload or passed between
 * Android components as a Parcelable. The byte-array constructor fills the fields from a
 * DataUnpacker in a fixed order. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order, with booleans carried as the ints 1 or 0.
 */
package com.garnelix.ue.centurion.daisychain

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker

data class DaisyChainUser(
    var daisyChainUserId: Int = 0,
    var name: String = "",
    var itemPosition: Int = 0,
    var isBlock: Boolean = false,
    var description: String = "",
    var isHost: Boolean = false,
    var daisyChainName: String = "",
    var daisyChainId: Int = 0,
    var isMember: Boolean = false
) : Parcelable {

    constructor(payload: ByteArray) : this() {
        val dataUnpacker = DataUnpacker(payload)
        daisyChainUserId = dataUnpacker.`byte`
        name = dataUnpacker.string
        itemPosition = dataUnpacker.`byte`
        isBlock = dataUnpacker.boolean
        description = dataUnpacker.string
        isHost = dataUnpacker.boolean
        daisyChainName = dataUnpacker.string
        daisyChainId = dataUnpacker.`byte`
        isMember = dataUnpacker.boolean
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, because a Parcel
     * is read back in the order it was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daisyChainUserId)
        parcel.writeString(name)
        parcel.writeInt(itemPosition)
        // Booleans go out as 1 or 0, and the Creator turns any nonzero int back into true.
        parcel.writeInt(if (isBlock) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(if (isHost) 1 else 0)
        parcel.writeString(daisyChainName)
        parcel.writeInt(daisyChainId)
        parcel.writeInt(if (isMember) 1 else 0)
    }

    class Creator : Parcelable.Creator<DaisyChainUser> {
        override fun createFromParcel(parcel: Parcel): DaisyChainUser {
            return DaisyChainUser(
                daisyChainUserId = parcel.readInt(),
                name = parcel.readString()!!,
                itemPosition = parcel.readInt(),
                isBlock = parcel.readInt() != 0,
                description = parcel.readString()!!,
                isHost = parcel.readInt() != 0,
                daisyChainName = parcel.readString()!!,
                daisyChainId = parcel.readInt(),
                isMember = parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<DaisyChainUser?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DaisyChainUser> = Creator()
    }
}
