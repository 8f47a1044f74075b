/*
 * Describes one headphone equalizer preset as both a Room table row and a Gson-mapped JSON object,
 * and each property uses the same key in both. Every property is non-null except name, so Room
 * makes name the only nullable column. Room stores the Boolean flags as integer columns.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * presetId alone is the primary key, so no two rows can share it. Serializable lets a whole preset
 * be written with Java serialization, which is the form Bundle extras accept.
 */
@Entity(tableName = "YellowstoneHeadphonePreset", primaryKeys = ["presetId"])
class YellowstoneHeadphonePreset (
    @Expose @SerializedName("eqIndex")
    var eqIndex: Int,
    @Expose @SerializedName("eqInstance")
    var eqInstance: Int,
    @Expose @SerializedName("isActive")
    var isActive: Boolean,
    @Expose @SerializedName("isDefault")
    var isDefault: Boolean,
    @Expose @SerializedName("name")
    var name: String?,
    @Expose @SerializedName("positionIndex")
    var positionIndex: Int,
    @Expose @SerializedName("preEQGain")
    var preEQGain: Int,
    @Expose @SerializedName("presetId")
    var presetId: Int,
    @Expose @SerializedName("bandInfo")
    var bandInfo: String,
    @Expose @SerializedName("bandCount")
    var bandCount: Int,
    @Expose @SerializedName("isAdvance")
    var isAdvance: Boolean,
    @Expose @SerializedName("advBandInfo")
    var advBandInfo: String,
    @Expose @SerializedName("uuid")
    var uuid: String,
    @Expose @SerializedName("isBTMode")
    var isBTMode: Boolean,
    @Expose @SerializedName("isLSMode")
    var isLSMode: Boolean,
) : Serializable {
    /**
     * Prints advBandInfo before bandCount, which differs from the constructor order. The string
     * fields are wrapped in single quotes except name, which prints bare, so a null name shows as
     * name=null.
     */
    override fun toString(): String {
        return "YellowstoneHeadphonePreset(" +
                "eqIndex=$eqIndex, " +
                "eqInstance=$eqInstance," +
                " isActive=$isActive," +
                " isDefault=$isDefault, " +
                "name=$name," +
                " positionIndex=$positionIndex," +
                " preEQGain=$preEQGain," +
                " presetId=$presetId," +
                " bandInfo='$bandInfo', " +
                "advBandInfo='$advBandInfo'," +
                " bandCount=$bandCount," +
                " isAdvance=$isAdvance, " +
                "uuid='$uuid'," +
                " isBTMode=$isBTMode, " +
                "isLSMode=$isLSMode" +
                ")"
    }
}
