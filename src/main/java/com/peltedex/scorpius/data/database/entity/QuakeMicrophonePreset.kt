/*
 * Stores one microphone preset as a Room row and as Gson JSON: the headset preset's equalizer
 * fields plus inputGain and six signal clean-up stages (noise reduction, compressor, de-esser,
 * de-popper, noise gate, high-pass filter). Each stage has an on/off state declared as a
 * constructor property and a parameter string declared in the class body. That string is copied
 * from a plain constructor parameter of the same name. Because the names match, Room can still
 * fill the constructor from a row, and Gson, which works on fields, sees the same @Expose names on
 * both halves of each stage.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This table is separate from the headset presets, so one presetId value may appear once here and
 * once there, but only once within this table. Room builds each row through the primary
 * constructor, which takes twenty-six values in the order shown, counting the six plain parameter
 * strings.
 */
@Entity(tableName = "QuakeMicrophonePreset", primaryKeys = ["presetId"])
class QuakeMicrophonePreset(
    @field:Expose @field:SerializedName(
        value = "eqIndex",
    ) var eqIndex: Int,
    @field:Expose @field:SerializedName(
        value = "eqInstance",
    ) var eqInstance: Int,
    @field:Expose @field:SerializedName(
        value = "isActive",
    ) var isActive: Boolean,
    @field:Expose @field:SerializedName(
        value = "isDefault",
    ) var isDefault: Boolean,
    @field:Expose @field:SerializedName(
        value = "name",
    ) var name: String?,
    @field:Expose @field:SerializedName(
        value = "positionIndex",
    ) var positionIndex: Int,
    @field:Expose @field:SerializedName(
        value = "preEQGain",
    ) var preEQGain: Int,
    @field:Expose @field:SerializedName(
        value = "presetId",
    ) var presetId: Int,
    @field:Expose @field:SerializedName(
        value = "bandInfo",
    ) var bandInfo: String,
    @field:Expose @field:SerializedName(
        value = "bandCount",
    ) var bandCount: Int,
    @field:Expose @field:SerializedName(
        value = "isAdvance",
    ) var isAdvance: Boolean,
    @field:Expose @field:SerializedName(
        value = "advBandInfo",
    ) var advBandInfo: String,
    @field:Expose @field:SerializedName(
        value = "inputGain",
    ) var inputGain: Int,

    @field:Expose @field:SerializedName("uuid")
    var uuid: String,
    @field:Expose @field:SerializedName("signalCleanUpNoiseReductionState")
    var signalCleanUpNoiseReductionState: Boolean,
    signalCleanUpNoiseReductionParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpCompressorState")
    var signalCleanUpCompressorState: Boolean,
    signalCleanUpCompressorParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpDeesserState")
    var signalCleanUpDeesserState: Boolean,
    signalCleanUpDeesserParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpDepopperState")
    var signalCleanUpDepopperState: Boolean,
    signalCleanUpDepopperParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpNoiseGateState")
    var signalCleanUpNoiseGateState: Boolean,
    signalCleanUpNoiseGateParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpHighPassFilterState")
    var signalCleanUpHighPassFilterState: Boolean,
    signalCleanUpHighPassFilterParameters: String,
) : Serializable {
    // Required when constructed, but the setters accept null.
    @field:Expose @field:SerializedName("signalCleanUpNoiseReductionParameters")
    var signalCleanUpNoiseReductionParameters: String? = signalCleanUpNoiseReductionParameters
    // The String? type makes Room create this column and the other five parameter columns as
    // nullable, unlike bandInfo, advBandInfo and uuid, so a null assigned through any of these
    // setters can be stored and loaded again.
    @field:Expose @field:SerializedName("signalCleanUpCompressorParameters")
    var signalCleanUpCompressorParameters: String? = signalCleanUpCompressorParameters
    @field:Expose @field:SerializedName("signalCleanUpDeesserParameters")
    var signalCleanUpDeesserParameters: String? = signalCleanUpDeesserParameters
    @field:Expose @field:SerializedName("signalCleanUpDepopperParameters")
    var signalCleanUpDepopperParameters: String? = signalCleanUpDepopperParameters
    @field:Expose @field:SerializedName("signalCleanUpNoiseGateParameters")
    var signalCleanUpNoiseGateParameters: String? = signalCleanUpNoiseGateParameters
    @field:Expose @field:SerializedName("signalCleanUpHighPassFilterParameters")
    var signalCleanUpHighPassFilterParameters: String? = signalCleanUpHighPassFilterParameters

    override fun toString(): String {
        // The six parameter strings print unquoted, so a null one shows as null, while bandInfo,
        // advBandInfo and uuid are wrapped in quotes.
        return "QuakeMicrophonePreset(eqIndex=$eqIndex, eqInstance=$eqInstance, isActive=$isActive, isDefault=$isDefault, name=$name, positionIndex=$positionIndex, preEQGain=$preEQGain, presetId=$presetId, bandInfo='$bandInfo', advBandInfo='$advBandInfo', bandCount=$bandCount, isAdvance=$isAdvance, inputGain=$inputGain, uuid='$uuid', signalCleanUpNoiseReductionState=$signalCleanUpNoiseReductionState, signalCleanUpNoiseReductionParameters=$signalCleanUpNoiseReductionParameters, signalCleanUpCompressorState=$signalCleanUpCompressorState, signalCleanUpCompressorParameters=$signalCleanUpCompressorParameters, signalCleanUpDeesserState=$signalCleanUpDeesserState, signalCleanUpDeesserParameters=$signalCleanUpDeesserParameters, signalCleanUpDepopperState=$signalCleanUpDepopperState, signalCleanUpDepopperParameters=$signalCleanUpDepopperParameters, signalCleanUpNoiseGateState=$signalCleanUpNoiseGateState, signalCleanUpNoiseGateParameters=$signalCleanUpNoiseGateParameters, signalCleanUpHighPassFilterState=$signalCleanUpHighPassFilterState, signalCleanUpHighPassFilterParameters=$signalCleanUpHighPassFilterParameters)"
    }
}
