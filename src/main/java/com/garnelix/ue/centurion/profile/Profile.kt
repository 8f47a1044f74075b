/*
 * Holds a headset profile that is either decoded from a device byte payload through DataUnpacker
 * or rebuilt from an Android Parcel by the nested Creator. Writing to the Parcel and reading it
 * back handle the fields in the same order, so the two must change together.
 */
package com.garnelix.ue.centurion.profile

import android.os.Parcel
import android.os.Parcelable

import com.garnelix.ue.centurion.utils.DataUnpacker

data class Profile(
    var profileId: Int = 0,
    var profileType: String = "",
    var profileName: String = "",
    var isActive: Boolean = false,
    var voltage: Int = 0,
    var isVoltage: Boolean = false
) : Parcelable {
    /**
     * Starts from the defaults and then overwrites each field in the payload's fixed order: id,
     * type, name, active flag, voltage and voltage flag.
     */
    constructor(payload: ByteArray) : this() {
        val unpacker = DataUnpacker(payload)
        profileId = unpacker.getByte().toInt()
        profileType = unpacker.getString()
        profileName = unpacker.getString()
        isActive = unpacker.getBoolean()
        voltage = unpacker.getByte().toInt()
        isVoltage = unpacker.getBoolean()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(profileId)
        out.writeString(profileType)
        out.writeString(profileName)
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(voltage)
        out.writeInt(if (isVoltage) 1 else 0)
    }

    class Creator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // A flag is read back as true for any nonzero int. The readString()!! calls throw if
            // the Parcel holds a null string at that slot.
            return Profile(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }

}
