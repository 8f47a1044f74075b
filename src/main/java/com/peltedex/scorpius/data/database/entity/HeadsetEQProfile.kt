package com.peltedex.scorpius.data.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Room entity for the HeadsetEQProfile table. It is also a Gson model and a Parcelable, so the column names,
 * JSON keys and parcel order must all be kept in step when fields change.
 */
@Entity(tableName = "HeadsetEQProfile")
open class HeadsetEQProfile : Parcelable {
    // integer id property
    @PrimaryKey
    @Expose
    @SerializedName("eqProfileId")
    @ColumnInfo(name = "eqProfileId")
    var eqProfileId: Int

    //Name of EQ Profile
    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "profileName")
    var profileName: String? = null

    //  the profile is custom or read only
    @Expose
    @SerializedName("isCustom")
    @ColumnInfo(name = "isCustom")
    var isCustom: Boolean? = null

    //  Frequency of EQ
    @Expose
    @SerializedName("frequency")
    @Embedded
    var frequency: HeadsetEQProfileFrequency

    //  User Id info for the EQ
    @Expose
    @SerializedName("userId")
    @ColumnInfo(name = "userId")
    var userId: String? = null

    //  Mode of EQ
    @Expose
    @SerializedName("eqMode")
    @ColumnInfo(name = "eqMode")
    var eqMode: Int

    //  Position of EQ in the list
    @Expose
    @SerializedName("eqPosition")
    @ColumnInfo(name = "eqPosition")
    var eqPosition: Int

    /**
     * isCustom is a non-null Boolean here, although the property itself is nullable.
     */
    constructor(
        eqProfileId: Int,
        profileName: String?,
        isCustom: Boolean,
        frequency: HeadsetEQProfileFrequency,
        userId: String?,
        eqMode: Int,
        eqPosition: Int
    ) {
        this.eqProfileId = eqProfileId
        this.profileName = profileName
        this.isCustom = isCustom
        this.frequency = frequency
        this.userId = userId
        this.eqMode = eqMode
        this.eqPosition = eqPosition
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering one side without the other corrupts every later field.
     */
    protected constructor(`in`: Parcel) {
        eqProfileId = `in`.readInt()
        profileName = `in`.readString()
        // A null isCustom is written as 0 and therefore comes back as false, not null.
        isCustom = `in`.readByte().toInt() != 0
        // frequency is non-null when written, so the !! holds for parcels produced by
        // writeToParcel.
        frequency =
            `in`.readParcelable<HeadsetEQProfileFrequency>(HeadsetEQProfileFrequency::class.java.classLoader)!!
        userId = `in`.readString()
        eqMode = `in`.readInt()
        eqPosition = `in`.readInt()
    }

    /**
     * The write order here defines the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eqProfileId)
        dest.writeString(profileName)
        // Both null and false are written as 0.
        dest.writeByte((if (isCustom == true) 1 else 0).toByte())
        dest.writeParcelable(frequency, flags)
        dest.writeString(userId)
        dest.writeInt(eqMode)
        dest.writeInt(eqPosition)
    }

    /**
     * No file descriptors are parcelled, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HeadsetEQProfile(" +
                "eqProfileId=" + eqProfileId +
                ", profileName=" + profileName +
                ", isCustom=" + isCustom +
                ", userId=" + userId +
                ", frequency=" + frequency +
                ", eqMode=" + eqMode +
                ", eqPosition=" + eqPosition +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadsetEQProfile> = object : Parcelable.Creator<HeadsetEQProfile> {
            override fun createFromParcel(`in`: Parcel): HeadsetEQProfile {
                return HeadsetEQProfile(`in`)
            }

            override fun newArray(size: Int): Array<HeadsetEQProfile?> {
                // Clamping to zero stops a negative size from throwing NegativeArraySizeException.
                return arrayOfNulls<HeadsetEQProfile>(size.coerceAtLeast(0))
            }
        }
    }
}
