/*
 * Carries five mutable band gains plus a separately set id, and flattens them into a Parcel so
 * CREATOR can rebuild an equal object. writeToParcel and createFromParcel must agree on field
 * order.
 */
package com.peltedex.scorpius.data.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The five band gains of a HeadsetEQProfile, stored embedded in its row (columns id, band1..band5).
 */
class HeadsetEQProfileFrequency(
    @Expose @SerializedName("band1") var band1: Int,
    @Expose @SerializedName("band2") var band2: Int,
    @Expose @SerializedName("band3") var band3: Int,
    @Expose @SerializedName("band4") var band4: Int,
    @Expose @SerializedName("band5") var band5: Int
) : Parcelable {
    /**
     * Not a constructor parameter, so the parcel round trip restores it after construction.
     */
    var id: Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(band1)
        dest.writeInt(band2)
        dest.writeInt(band3)
        dest.writeInt(band4)
        dest.writeInt(band5)
        // The id goes last, after the five bands; any reorder here must be mirrored in
        // createFromParcel.
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    /**
     * Leaves out id, so two rows with equal gains print identically.
     */
    override fun toString(): String =
        "HeadsetEQProfileFrequency(band1=$band1, band2=$band2, band3=$band3, band4=$band4, band5=$band5)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadsetEQProfileFrequency> = object : Parcelable.Creator<HeadsetEQProfileFrequency> {
            // Arguments are evaluated left to right, so the five reads land in band1 to band5 in
            // write order; then id is read.
            override fun createFromParcel(source: Parcel): HeadsetEQProfileFrequency =
                HeadsetEQProfileFrequency(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt())
                    .also { it.id = source.readInt() }

            override fun newArray(size: Int): Array<HeadsetEQProfileFrequency?> = arrayOfNulls(size)
        }
    }
}
