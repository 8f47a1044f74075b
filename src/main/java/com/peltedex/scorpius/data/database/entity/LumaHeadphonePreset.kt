/*
 * Stores an equalizer preset as a Room row with Gson names under @Expose, and makes it
 * Java-Serializable. bandInfo and advBandInfo hold band data as plain strings, and no parsing of
 * them happens here.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The primary key is presetId, which is the eighth constructor parameter and not the first.
 * Callers that pass arguments by position must keep that order.
 */
@Entity(tableName = "LumaHeadphonePreset", primaryKeys = ["presetId"])
class LumaHeadphonePreset(

    @Expose
    @SerializedName("eqIndex")
    var eqIndex: Int, @Expose
    @SerializedName("eqInstance")
    var eqInstance: Int, @Expose
    @SerializedName("isActive")
    var isActive: Boolean, @Expose
    @SerializedName("isDefault")
    var isDefault: Boolean, @Expose
    @SerializedName("name")
    var name: String?, @Expose
    @SerializedName("positionIndex")
    var positionIndex: Int, @Expose
    @SerializedName("preEQGain")
    var preEQGain: Int, @Expose
    @SerializedName("presetId")
    var presetId: Int, @Expose
    @SerializedName("bandInfo")
    var bandInfo: String, @Expose
    @SerializedName("bandCount")
    var bandCount: Int, @Expose
    @SerializedName("isAdvance")
    var isAdvance: Boolean, @Expose
    @SerializedName("advBandInfo")
    var advBandInfo: String, @Expose
    @SerializedName("uuid")
    var uuid: String

) : Serializable {


    /**
     * Prints advBandInfo right after bandInfo, which is not the constructor order. It quotes
     * bandInfo, advBandInfo and uuid but leaves name unquoted.
     */
    override fun toString(): String {
        return "LumaHeadphonePreset(eqIndex=$eqIndex, eqInstance=$eqInstance, isActive=$isActive, isDefault=$isDefault, name=$name, positionIndex=$positionIndex, preEQGain=$preEQGain, presetId=$presetId, bandInfo='$bandInfo', advBandInfo='$advBandInfo', bandCount=$bandCount, isAdvance=$isAdvance, uuid='$uuid')"
    }
}
