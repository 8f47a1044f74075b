/*
 * Stores a microphone setting as a Room row keyed by microphoneId, tied to a profile through the
 * profileId field. It passes between components as a Parcelable, and writeToParcel and the Parcel
 * constructor handle the same ten fields in the same order.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = "MicroPhone", primaryKeys = ["microphoneId"])
class MicroPhone : Parcelable {

    @JvmField
    var microphoneId: Int = 0
    var name: String? = null
    var sourceType: Int = 0
    var sourceTypeIcon: Int = 0
    var sideToneLevel: Int = 0
    var noiseGate: String? = null
    var voltage: Int = 0
    var isActive: Boolean = false
    var profileId = 0
    var isPhantomPowerOn = false

    /**
     * Takes phantomPowerOn before profileId, which differs from the parcel order where profileId
     * comes first. Swapping two adjacent arguments of different types would not compile, but the
     * order still matters when reading calls.
     */
    constructor(name: String?, sourceType: Int, sourceTypeIcon: Int, sideToneLevel: Int, noiseGate: String?, voltage: Int, isActive: Boolean, phantomPowerOn: Boolean, profileId: Int) {
        this.name = name
        this.sourceType = sourceType
        this.sourceTypeIcon = sourceTypeIcon
        this.sideToneLevel = sideToneLevel
        this.noiseGate = noiseGate
        this.voltage = voltage
        this.isActive = isActive
        isPhantomPowerOn = phantomPowerOn
        this.profileId = profileId
    }

    constructor() {

    }

    /**
     * The read order must mirror writeToParcel field for field, or later values land in the wrong
     * properties.
     */
    protected constructor(`in`: Parcel) {
        microphoneId = `in`.readInt()
        name = `in`.readString()
        sourceType = `in`.readInt()
        sourceTypeIcon = `in`.readInt()
        sideToneLevel = `in`.readInt()
        noiseGate = `in`.readString()
        voltage = `in`.readInt()
        // Parcel.readBoolean and writeBoolean exist only from Android API level 29, so this parcel
        // path needs that level.
        isActive = `in`.readBoolean()
        profileId = `in`.readInt()
        isPhantomPowerOn = `in`.readBoolean()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(microphoneId)
        dest.writeString(name)
        dest.writeInt(sourceType)
        dest.writeInt(sourceTypeIcon)
        dest.writeInt(sideToneLevel)
        dest.writeString(noiseGate)
        dest.writeInt(voltage)
        dest.writeBoolean(isActive)
        dest.writeInt(profileId)
        dest.writeBoolean(isPhantomPowerOn)
    }

    companion object {
        /**
         * Android's Parcelable unmarshalling finds this static CREATOR by name, and newArray
         * returns a null-filled array.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MicroPhone> = object : Parcelable.Creator<MicroPhone> {
            override fun createFromParcel(`in`: Parcel): MicroPhone {
                return MicroPhone(`in`)
            }

            override fun newArray(size: Int): Array<MicroPhone?> {
                return arrayOfNulls(size)
            }
        }
    }

}
