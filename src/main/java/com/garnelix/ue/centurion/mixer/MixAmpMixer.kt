/*
 * Holds one mixer channel (id, name, icon, volume), decoded from a device byte payload through
 * DataUnpacker or rebuilt from a Parcel. The payload constructor and both Parcel paths all handle
 * the fields in the same order: id, name, icon, volume.
 */
package com.garnelix.ue.centurion.mixer

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker

data class MixAmpMixer(
    var mixerId: Int = 0,
    var name: String = "",
    var imageIcon: Int = 0,
    var volume: Int = 0
): Parcelable {

    /**
     * DataUnpacker is read sequentially, so the field order here must match the payload layout,
     * and reordering shifts every later field.
     */
    constructor(payload: ByteArray) : this() {
        val dataUnpacker = DataUnpacker(payload)
        mixerId = dataUnpacker.byte
        name = dataUnpacker.string
        imageIcon = dataUnpacker.byte
        volume = dataUnpacker.byte
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mixerId)
        dest.writeString(name)
        dest.writeInt(imageIcon)
        dest.writeInt(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MixAmpMixer> = object : Parcelable.Creator<MixAmpMixer> {
            override fun createFromParcel(source: Parcel): MixAmpMixer {
                // Reads int, string, int, int in the order writeToParcel wrote them. The null
                // assertion on the name throws if the string comes back null.
                return MixAmpMixer(source.readInt(), source.readString()!!, source.readInt(),
                    source.readInt())
            }

            override fun newArray(size: Int): Array<MixAmpMixer?> {
                return arrayOfNulls(size)
            }
        }
    }

}
