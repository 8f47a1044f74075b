/*
 * Holds one mixing source: its device's MAC id, type and name, its source type, the headset it
 * belongs to and its percentage. It implements Parcelable so it can travel in Bundles and Intents,
 * with CREATOR rebuilding it through the Parcel constructor.
 */
package com.peltedex.scorpius.model

import android.os.Parcel
import android.os.Parcelable

class MixSource : Parcelable {
    var macId: String? = null
    var deviceType: Int = 0
    var deviceName: String? = null
    var sourceType: String? = null
    var headsetMacId: String? = null
    var percentage = 0
    /**
     * index is not written to the Parcel, so it comes back as 0 after a round trip.
     */
    var index = 0

    constructor()

    /**
     * Sets every field except index, which stays 0.
     */
    constructor(macId: String?, deviceType: Int, deviceName: String?, sourceType: String?, headsetMacId: String?, percentage: Int) {
        this.macId = macId
        this.deviceType = deviceType
        this.deviceName = deviceName
        this.sourceType = sourceType
        this.headsetMacId = headsetMacId
        this.percentage = percentage
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with headsetMacId before
     * sourceType; swapping either side alone would put one string in the other's field.
     */
    protected constructor(`in`: Parcel) {
        macId = `in`.readString()
        deviceType = `in`.readInt()
        deviceName = `in`.readString()
        headsetMacId = `in`.readString()
        sourceType = `in`.readString()
        percentage = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macId)
        dest.writeInt(deviceType)
        dest.writeString(deviceName)
        dest.writeString(headsetMacId)
        dest.writeString(sourceType)
        dest.writeInt(percentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MixSource> = object : Parcelable.Creator<MixSource> {
            override fun createFromParcel(parcel: Parcel): MixSource {
                return MixSource(parcel)
            }

            // Required by Parcelable.Creator for typed arrays; the slots start null.
            override fun newArray(size: Int): Array<MixSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
