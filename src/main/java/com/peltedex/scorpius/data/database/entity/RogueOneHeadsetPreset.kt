/*
 * Describes one headset equalizer preset as a single type that serves three layers at once. Room
 * persists it as a row keyed by presetId, and Gson maps each exposed property to the JSON key
 * named in its annotation. Java serialization can carry whole instances. Every property is
 * mutable, so a loaded row can be edited in place and written back under the same presetId.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Room names the table RougeOneHeadsetPreset as spelled here, so raw queries must use that name;
 * noiseGate's default of 0 applies only when Kotlin callers omit that argument.
 */
@Entity(tableName = "RougeOneHeadsetPreset", primaryKeys = ["presetId"])
class RogueOneHeadsetPreset(
    @Expose @SerializedName("eqIndex") var eqIndex: Int,
    @Expose @SerializedName("eqInstance") var eqInstance: Int,
    @Expose @SerializedName("isActive") var isActive: Boolean,
    @Expose @SerializedName("isDefault") var isDefault: Boolean,
    @Expose @SerializedName("name") var name: String?,
    @Expose @SerializedName("positionIndex") var positionIndex: Int,
    @Expose @SerializedName("preEQGain") var preEQGain: Int,
    @Expose @SerializedName("presetId") var presetId: Int,
    @Expose @SerializedName("bandInfo") var bandInfo: String,
    @Expose @SerializedName("bandCount") var bandCount: Int,
    @Expose @SerializedName("isAdvance") var isAdvance: Boolean,
    @Expose @SerializedName("advBandInfo") var advBandInfo: String,
    @Expose @SerializedName("noiseGate") var noiseGate: Int=0
): Serializable {
    override fun toString(): String {
        return "RougeOneHeadsetPreset(eqIndex=$eqIndex, " +
                "eqInstance=$eqInstance, " +
                "isActive=$isActive, " +
                "isDefault=$isDefault, " +
                "name=$name, " +
                "positionIndex=$positionIndex, " +
                "preEQGain=$preEQGain, " +
                "presetId=$presetId, " +
                "bandInfo='${bandInfo}', " +
                "advBandInfo='${advBandInfo}', " +
                "bandCount=${bandCount}, " +
                "isAdvance=${isAdvance}, " +
                "noiseGate=${noiseGate})"
    }
}
