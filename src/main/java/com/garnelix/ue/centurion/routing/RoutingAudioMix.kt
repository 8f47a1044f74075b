package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable

import com.garnelix.ue.centurion.utils.DataUnpacker

/**
 * Represents audio mix properties
 */
data class RoutingAudioMix(
        var sourceAName:String = "",
        var sourceBName: String="",
        var sourceAVolumeLevel:Int = 0,
        var sourceBVolumeLevel:Int= 0,
        var sourceAType:Int=0,
        var sourceBType:Int=0):Parcelable
{
    /**
     * Takes byte array and updates properties accordingly
     * @param byteArray
     */
    constructor(byteArray:ByteArray):this()
    {
        // Call order is the byte layout: A name, B name, then one byte each for A volume, B
        // volume, A type, B type.
        val dataUnpacker = DataUnpacker(byteArray)
        sourceAName = dataUnpacker.getString()
        sourceBName = dataUnpacker.getString()
        sourceAVolumeLevel = dataUnpacker.getByte()
        sourceBVolumeLevel = dataUnpacker.getByte()
        sourceAType = dataUnpacker.getByte()
        sourceBType = dataUnpacker.getByte()
    }


    /**
     * Describes the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link Parcelable#writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int
    {
        // Only strings and ints are written, no file descriptors, so no content flags are set.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Order must match createFromParcel; the four ints share a type, so a mismatch swaps
        // values silently instead of failing.
        dest.writeString(sourceAName)
        dest.writeString(sourceBName)
        dest.writeInt(sourceAVolumeLevel)
        dest.writeInt(sourceBVolumeLevel)
        dest.writeInt(sourceAType)
        dest.writeInt(sourceBType)
    }

    companion object CREATOR : Parcelable.Creator<RoutingAudioMix>
    {
        override fun createFromParcel(parcel: Parcel): RoutingAudioMix
        {
            // Arguments are positional, following writeToParcel; the !! holds for parcels it
            // wrote, since both names are non-null properties.
            return RoutingAudioMix(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<RoutingAudioMix?>
        {
            return arrayOfNulls(size)
        }
    }
}
