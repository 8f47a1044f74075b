/*
 * Describes one mix: its index, name, whether it is active, and up to two MixSource inputs. It
 * implements Parcelable and writes each nested MixSource through writeParcelable, so MixSource's
 * own CREATOR rebuilds them when read back.
 */
package com.peltedex.scorpius.model

import android.os.Parcel
import android.os.Parcelable

class MixingSourceModel() : Parcelable {
    var mixIndex = 0
    var mixingSourceName: String? = null
    var isActivated = false
    var mixSource1: MixSource? = null
    var mixSource2: MixSource? = null

    protected constructor(`in`: Parcel) : this() {
        mixIndex = `in`.readInt()
        mixingSourceName = `in`.readString()
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isActivated = `in`.readByte().toInt() != 0
        // MixSource's class loader lets readParcelable find its CREATOR; a source written as null
        // reads back as null.
        mixSource1 = `in`.readParcelable(MixSource::class.java.classLoader)
        mixSource2 = `in`.readParcelable(MixSource::class.java.classLoader)
    }

    /**
     * The write order must match the Parcel constructor's read order field for field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mixIndex)
        dest.writeString(mixingSourceName)
        dest.writeByte((if (isActivated) 1 else 0).toByte())
        dest.writeParcelable(mixSource1, flags)
        dest.writeParcelable(mixSource2, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MixingSourceModel> = object : Parcelable.Creator<MixingSourceModel> {
            override fun createFromParcel(parcel: Parcel): MixingSourceModel {
                return MixingSourceModel(parcel)
            }

            override fun newArray(size: Int): Array<MixingSourceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
