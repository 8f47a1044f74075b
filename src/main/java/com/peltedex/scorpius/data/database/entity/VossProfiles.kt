/*
 * Holds one profile row that Room stores in the VossProfiles table and Gson writes under the keys
 * set by SerializedName. A profile carries its list position, active and default flags, a
 * checksum, and several integer preset ids that refer to other presets by number. Nothing in this
 * class checks that those ids exist or that the flags agree across profiles. toString renders
 * every field.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Here the primary key is uuid, not the integer profileId, so the table stops two rows from
 * sharing a uuid but not from sharing a profileId. The property name is written to JSON as
 * profileName, while Room names the column after the field, name. Renaming the property changes
 * the column but leaves the JSON key alone. Without a declared serialVersionUID, any field change
 * alters the derived serialization version.
 */
@Entity(tableName = "VossProfiles", primaryKeys = ["uuid"])
class VossProfiles(
    @field:Expose @field:SerializedName("profileId") var profileId: Int,
    @field:Expose @field:SerializedName("uuid") var uuid: String,
    @field:Expose @field:SerializedName("profileName") var name: String,
    @field:Expose @field:SerializedName("isActive") var isActive: Boolean,
    @field:Expose @field:SerializedName("isDefault") var isDefault: Boolean,
    @field:Expose @field:SerializedName("positionIndex") var positionIndex: Int,
    @field:Expose @field:SerializedName("checkSum") var checkSum: Long,
    @field:Expose @field:SerializedName("activeHeadphonePresetId") var activeHeadphonePresetId: Int,
    @field:Expose @field:SerializedName("activeMicrophonePresetId") var activeMicrophonePresetId: Int,
    @field:Expose @field:SerializedName("activeLightSyncPresetId") var activeLightSyncPresetId: Int,
    @field:Expose @field:SerializedName("activeHeadphonePresetIdBT") var activeHeadphonePresetIdBT: Int,
    @field:Expose @field:SerializedName("activeHeadphonePresetIdLS") var activeHeadphonePresetIdLS: Int,
    @field:Expose @field:SerializedName("effectDescription") var effectDescription: String,
    @field:Expose @field:SerializedName("activeLumaHeadphonePresetId") var activeLumaHeadphonePresetId: Int,
    @field:Expose @field:SerializedName("activeYsMicrophonePresetId") var activeYsMicrophonePresetId: Int,
    @field:Expose @field:SerializedName("activeYsLightSyncPresetId") var activeYsLightSyncPresetId: Int,
    @field:Expose @field:SerializedName("ysEffectDescription") var ysEffectDescription: String,
    @field:Expose @field:SerializedName("activeQuakeHeadphonePresetId") var activeQuakeHeadphonePresetId: Int,
    @field:Expose @field:SerializedName("activeQuakeMicrophonePresetId") var activeQuakeMicrophonePresetId: Int
) : Serializable {

    // Fields appear in the same order as the constructor. The String fields uuid, name,
    // effectDescription and ysEffectDescription are wrapped in single quotes, while numbers and
    // flags are printed bare.
    override fun toString(): String {
        // The output uses the Kotlin property name, so the profile name appears as name='...'
        // rather than under the profileName key used in JSON. For example, a profile named Studio
        // prints name='Studio'.
        return "VossProfiles(" +
                "profileId=$profileId, " +
                "uuid='$uuid', " +
                "name='$name', " +
                "isActive=$isActive, " +
                "isDefault=$isDefault, " +
                "positionIndex=$positionIndex, " +
                "checkSum=$checkSum, " +
                "activeHeadphonePresetId=$activeHeadphonePresetId, " +
                "activeMicrophonePresetId=$activeMicrophonePresetId, " +
                "activeLightSyncPresetId=$activeLightSyncPresetId, " +
                "activeHeadphonePresetIdBT=$activeHeadphonePresetIdBT, " +
                "activeHeadphonePresetIdLS=$activeHeadphonePresetIdLS, " +
                "effectDescription='$effectDescription', " +
                "activeLumaHeadphonePresetId=$activeLumaHeadphonePresetId, " +
                "activeYsMicrophonePresetId=$activeYsMicrophonePresetId, " +
                "activeYsLightSyncPresetId=$activeYsLightSyncPresetId, " +
                "ysEffectDescription='$ysEffectDescription', " +
                "activeQuakeHeadphonePresetId=$activeQuakeHeadphonePresetId, " +
                "activeQuakeMicrophonePresetId=$activeQuakeMicrophonePresetId" +
                ")"
    }
}
