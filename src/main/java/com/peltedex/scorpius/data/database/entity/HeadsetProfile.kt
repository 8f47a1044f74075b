/*
 * Stores a headset profile as a Room row keyed by profileId, with Gson names that match the
 * property names. It also passes between Android components as a Parcelable: writeToParcel writes
 * all fourteen fields in declaration order, and the Parcel constructor reads them back in that
 * same order. The class extends BaseObservable for data binding, but none of the setters shown
 * here raise change notifications.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

@Entity(tableName = "HeadsetProfile", primaryKeys = ["profileId"])
class HeadsetProfile : BaseObservable, Parcelable {

    @SerializedName("profileId")
    var profileId = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("isActive")
    var isActive = false

    @SerializedName("isCustom")
    var isCustom = false

    @SerializedName("checksum")
    var checksum: Long = 0

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("activeEQProfileId")
    var activeEQProfileId = 0

    @SerializedName("internalNoisegate")
    var internalNoisegate = 0

    @SerializedName("internalSideTone")
    var internalSideTone = 0

    @SerializedName("boomNoisegate")
    var boomNoisegate = 0

    @SerializedName("boomSideTone")
    var boomSideTone = 0

    @SerializedName("activeMixIndex")
    var activeMixIndex = 0

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("position")
    var position = 0

    constructor(
        profileId: Int,
        name: String?,
        isActive: Boolean,
        isCustom: Boolean,
        checksum: Long,
        uuid: String?,
        activeEQProfileId: Int,
        internalNoisegate: Int,
        internalSideTone: Int,
        boomNoisegate: Int,
        boomSideTone: Int,
        activeMixIndex: Int,
        userId: String?,
        position: Int
    ) {
        this.profileId = profileId
        this.name = name
        this.isActive = isActive
        this.isCustom = isCustom
        this.checksum = checksum
        this.uuid = uuid
        this.activeEQProfileId = activeEQProfileId
        this.internalNoisegate = internalNoisegate
        this.internalSideTone = internalSideTone
        this.boomNoisegate = boomNoisegate
        this.boomSideTone = boomSideTone
        this.activeMixIndex = activeMixIndex
        this.userId = userId
        this.position = position
    }

    /**
     * Leaves every field at its default: 0 for numbers, false for flags and null for name, uuid
     * and userId.
     */
    constructor() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later read onto the wrong bytes.
     */
    protected constructor(`in`: Parcel) {
        profileId = `in`.readInt()
        name = `in`.readString()
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        isActive = `in`.readByte().toInt() != 0
        isCustom = `in`.readByte().toInt() != 0
        checksum = `in`.readLong()
        uuid = `in`.readString()
        activeEQProfileId = `in`.readInt()
        internalNoisegate = `in`.readInt()
        internalSideTone = `in`.readInt()
        boomNoisegate = `in`.readInt()
        boomSideTone = `in`.readInt()
        activeMixIndex = `in`.readInt()
        userId = `in`.readString()
        position = `in`.readInt()
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(profileId)
        dest.writeString(name)
        // Writes 1 for true and 0 for false, which matches the nonzero test on the read side.
        dest.writeByte(if (isActive) 1.toByte() else 0.toByte())
        dest.writeByte(if (isCustom) 1.toByte() else 0.toByte())
        dest.writeLong(checksum)
        dest.writeString(uuid)
        dest.writeInt(activeEQProfileId)
        dest.writeInt(internalNoisegate)
        dest.writeInt(internalSideTone)
        dest.writeInt(boomNoisegate)
        dest.writeInt(boomSideTone)
        dest.writeInt(activeMixIndex)
        dest.writeString(userId)
        dest.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadsetProfile> = object : Parcelable.Creator<HeadsetProfile> {
            override fun createFromParcel(`in`: Parcel): HeadsetProfile {
                return HeadsetProfile(`in`)
            }

            // Returns an array of the requested size filled with nulls, for example three nulls
            // when size is 3.
            override fun newArray(size: Int): Array<HeadsetProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lists every field in declaration order, and string values are not quoted.
     */
    override fun toString(): String {
        return "HeadsetProfile(profileId=$profileId, name=$name, isActive=$isActive, isCustom=$isCustom, checksum=$checksum, uuid=$uuid, activeEQProfileId=$activeEQProfileId, internalNoisegate=$internalNoisegate, internalSideTone=$internalSideTone, boomNoisegate=$boomNoisegate, boomSideTone=$boomSideTone, activeMixIndex=$activeMixIndex, userId=$userId, position=$position)"
    }
}
