package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable

// Represents a mix amp pro output field.
data class MixAmpProOutputInfo(
        var mixAmpProOutputType: MixAmpProOutputType,
        var isBlock: Boolean = false,
        var description: String) : Parcelable
{
    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation.
     */
    override fun describeContents(): Int
    {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * \param[in] dest The Parcel in which the object should be written.
     * \param[in] flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Stored by constant name and read back with valueOf, so renaming a constant or reading an
        // unmatched name throws IllegalArgumentException.
        dest.writeString(mixAmpProOutputType.name)
        dest.writeInt(if (isBlock) 1 else 0)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<MixAmpProOutputInfo>
    {
        override fun createFromParcel(parcel: Parcel): MixAmpProOutputInfo
        {
            // Reads follow the write order: type, block flag, description. Any nonzero int reads
            // as true.
            return MixAmpProOutputInfo(
                    MixAmpProOutputType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MixAmpProOutputInfo?>
        {
            return arrayOfNulls(size)
        }
    }
}
