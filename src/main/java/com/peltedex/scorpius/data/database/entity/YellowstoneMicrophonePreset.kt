/*
 * Describes one microphone preset as a Room row and as a Gson-mapped JSON object, using the same
 * key names in both. It carries the equalizer fields also found in the headphone preset, plus
 * inputGain and six signal clean-up stages. Each stage is held as a pair: a Boolean state column
 * and a String parameters column, both non-null. Adding a stage therefore means adding both
 * properties here and to toString.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * presetId is the single primary key, so no two rows can share it. name is the only nullable
 * column, and Room stores the Boolean columns as integers. Serializable lets a whole preset be
 * written with Java serialization, as Bundle extras require.
 */
@Entity(tableName = "YellowstoneMicrophonePreset", primaryKeys = ["presetId"])
class YellowstoneMicrophonePreset (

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
    @Expose @SerializedName("inputGain")
    var inputGain: Int,
    @Expose @SerializedName("uuid")
    var uuid: String,
    @Expose @SerializedName("signalCleanUpNoiseReductionState")
    var signalCleanUpNoiseReductionState: Boolean,
    @Expose @SerializedName("signalCleanUpNoiseReductionParameters")
    var signalCleanUpNoiseReductionParameters: String,
    @Expose @SerializedName("signalCleanUpCompressorState")
    var signalCleanUpCompressorState: Boolean,
    @Expose @SerializedName("signalCleanUpCompressorParameters")
    var signalCleanUpCompressorParameters: String,
    @Expose @SerializedName("signalCleanUpDeesserState")
    var signalCleanUpDeesserState: Boolean,
    @Expose @SerializedName("signalCleanUpDeesserParameters")
    var signalCleanUpDeesserParameters: String,
    @Expose @SerializedName("signalCleanUpDepopperState")
    var signalCleanUpDepopperState: Boolean,
    @Expose @SerializedName("signalCleanUpDepopperParameters")
    var signalCleanUpDepopperParameters: String,
    @Expose @SerializedName("signalCleanUpNoiseGateState")
    var signalCleanUpNoiseGateState: Boolean,
    @Expose @SerializedName("signalCleanUpNoiseGateParameters")
    var signalCleanUpNoiseGateParameters: String,
    @Expose @SerializedName("signalCleanUpHighPassFilterState")
    var signalCleanUpHighPassFilterState: Boolean,
    @Expose @SerializedName("signalCleanUpHighPassFilterParameters")
    var signalCleanUpHighPassFilterParameters: String

) : Serializable{

    // Builds the text in constructor order, except that advBandInfo comes before bandCount, as in
    // the headphone preset. Only bandInfo, advBandInfo and uuid are wrapped in single quotes. name
    // and the six parameter strings print bare, so a null name appears as name=null. The closing
    // parenthesis sits in the same literal as the last field rather than on its own line.
    override fun toString(): String {
        return "YellowstoneMicrophonePreset(" +
                "eqIndex=$eqIndex, " +
                "eqInstance=$eqInstance," +
                " isActive=$isActive, " +
                "isDefault=$isDefault, " +
                "name=$name, " +
                "positionIndex=$positionIndex, " +
                "preEQGain=$preEQGain, " +
                "presetId=$presetId, " +
                "bandInfo='$bandInfo', " +
                "advBandInfo='$advBandInfo', " +
                "bandCount=$bandCount, " +
                "isAdvance=$isAdvance, " +
                "inputGain=$inputGain, " +
                "uuid='$uuid', " +
                "signalCleanUpNoiseReductionState=$signalCleanUpNoiseReductionState, " +
                "signalCleanUpNoiseReductionParameters=$signalCleanUpNoiseReductionParameters, " +
                "signalCleanUpCompressorState=$signalCleanUpCompressorState, " +
                "signalCleanUpCompressorParameters=$signalCleanUpCompressorParameters, " +
                "signalCleanUpDeesserState=$signalCleanUpDeesserState, " +
                "signalCleanUpDeesserParameters=$signalCleanUpDeesserParameters, " +
                "signalCleanUpDepopperState=$signalCleanUpDepopperState, " +
                "signalCleanUpDepopperParameters=$signalCleanUpDepopperParameters, " +
                "signalCleanUpNoiseGateState=$signalCleanUpNoiseGateState, " +
                "signalCleanUpNoiseGateParameters=$signalCleanUpNoiseGateParameters, " +
                "signalCleanUpHighPassFilterState=$signalCleanUpHighPassFilterState, " +
                "signalCleanUpHighPassFilterParameters=$signalCleanUpHighPassFilterParameters)"
    }

}
