/*
 * Describes one equalizer entry by id, name, connection type and profile id. It is either built
 * from a byte payload or restored from an Android Parcel.
 */
package com.garnelix.ue.centurion.eq

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker
import kotlin.jvm.JvmField

data class MixAmpEqualizer(
    var equalizerId: Int = 0,
    var equalizerName: String = "",
    var connectionType: Int = 0,
    var profileId: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MixAmpEqualizer> = object :
            Parcelable.Creator<MixAmpEqualizer> {
            // Must read in writeToParcel's order; the !! throws if readString returns null.
            override fun createFromParcel(source: Parcel): MixAmpEqualizer {
                return MixAmpEqualizer(
                    equalizerId = source.readInt(),
                    equalizerName = source.readString()!!,
                    connectionType = source.readInt(),
                    profileId = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<MixAmpEqualizer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fills the four fields over the defaults from successive unpacker.byte reads. The name is the
     * toString of a single read value.
     */
    constructor(payload: ByteArray) : this() {
        val unpacker = DataUnpacker(payload)

        equalizerId = unpacker.byte.toInt()
        equalizerName = unpacker.byte.toString()
        connectionType = unpacker.byte.toInt()
        profileId = unpacker.byte.toInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the only contract CREATOR relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(equalizerId)
        parcel.writeString(equalizerName)
        parcel.writeInt(connectionType)
        parcel.writeInt(profileId)
    }
}
