/*
 * Describes a user profile that Room keys by profileId and Gson maps through the annotated keys;
 * the Kotlin property name is read and written in JSON as profileName. A profile refers to its
 * active headphone and microphone presets by their Int ids. These are plain columns with no
 * foreign key declared, so nothing in this type keeps them in step with the preset tables.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "RogueOneProfiles", primaryKeys = ["profileId"])
class RogueOneProfiles(
	@Expose @SerializedName("profileId") var profileId: Int,
	@Expose @SerializedName("uuid") var uuid: String,
	@Expose @SerializedName("profileName") var name: String,
	@Expose @SerializedName("isActive") var isActive: Boolean,
	@Expose @SerializedName("isDefault") var isDefault: Boolean,
	@Expose @SerializedName("positionIndex") var positionIndex: Int,
	@Expose @SerializedName("ledBrightnessLevel") var ledBrightnessLevel: Int,
	@Expose @SerializedName("checkSum") var checkSum: Long,
	@Expose @SerializedName("activeHeadphonePresetId") var activeHeadphonePresetId: Int,
	@Expose @SerializedName("activeMicrophonePresetId") var activeMicrophonePresetId: Int
	) : Serializable {
	override fun toString(): String {
		return "RogueOneProfiles(profileId=$profileId, " +
				"uuid='$uuid', " +
				"name='$name', " +
				"isActive=$isActive, " +
				"isDefault=$isDefault, " +
				"positionIndex=$positionIndex, " +
				"ledBrightnessLevel=$ledBrightnessLevel, " +
				"checkSum=$checkSum, " +
				"activeHeadphonePresetId=$activeHeadphonePresetId, " +
				"activeMicrophonePresetId=$activeMicrophonePresetId)"
	}
}
