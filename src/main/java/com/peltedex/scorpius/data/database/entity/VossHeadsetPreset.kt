/*
 * Describes an equalizer preset for a Voss headset, with the same fields as the Rogue One preset
 * except that noiseGate is absent and a non-null uuid is added. Room keys rows by presetId in the
 * VossHeadsetPreset table, and Gson maps each property through its annotated key.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because name is the only nullable String, Room makes only its column nullable, while bandInfo,
 * advBandInfo and uuid become NOT NULL columns that every insert must supply.
 */
@Entity(tableName = "VossHeadsetPreset", primaryKeys = ["presetId"])
class VossHeadsetPreset(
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
    @Expose @SerializedName("uuid") var uuid: String
): Serializable {
    override fun toString(): String {
        return "VossHeadsetPreset(eqIndex=$eqIndex, " +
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
                "uuid='${uuid}')"
    }
}
