/*
 * Holds a module's id, name and active flag, built from a raw payload through DataUnpacker or from
 * a Parcel, and written back to a Parcel.
 */
package com.garnelix.ue.centurion.modules

import android.os.Parcel
import android.os.Parcelable

import com.garnelix.ue.centurion.utils.DataUnpacker

data class Module(
        var moduleId: Int = 0,
        var name: String = "",
        var isActive: Boolean = false
) : Parcelable {

    /**
     * Starts from the defaults, then reads moduleId as a byte, then the name, then the active
     * flag.
     */
    constructor(payload: ByteArray) : this() {
        DataUnpacker(payload).let {
            moduleId = it.byte
            name = it.string
            isActive = it.boolean
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Module> = object : Parcelable.Creator<Module> {
            // Reads in the order writeToParcel writes; a null name throws here.
            override fun createFromParcel(parcel: Parcel) = Module(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0)
            override fun newArray(size: Int): Array<Module?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(moduleId)
        parcel.writeString(name)
        // Written as 1 or 0 to match the nonzero test on read.
        parcel.writeInt(if (isActive) 1 else 0)
    }
}
