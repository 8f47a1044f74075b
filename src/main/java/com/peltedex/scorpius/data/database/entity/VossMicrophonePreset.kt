/*
 * Holds one microphone preset as a single class that is both a Room table row and a
 * Gson-serialized object, with each field written to JSON under the key given in its
 * SerializedName annotation. Most values are plain constructor properties. The six signal clean-up
 * parameter strings instead pass through the constructor as bare arguments and are copied into
 * separately declared nullable properties. toString renders every field into one string.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * presetId alone is the primary key, so no two rows can share it, and uuid is not part of the key.
 * What happens when a row with an existing presetId is inserted is set by the conflict strategy of
 * the calling DAO, not here. Serializable is implemented without a declared serialVersionUID, so
 * Java serialization derives one from the class shape. Adding, removing or retyping a field
 * therefore stops older serialized instances from being read.
 */
@Entity(tableName = "VossMicrophonePreset", primaryKeys = ["presetId"])
class VossMicrophonePreset(
    @field:Expose @field:SerializedName("eqIndex") var eqIndex: Int,
    @field:Expose @field:SerializedName("eqInstance") var eqInstance: Int,
    @field:Expose @field:SerializedName("isActive") var isActive: Boolean,
    @field:Expose @field:SerializedName("isDefault") var isDefault: Boolean,
    @field:Expose @field:SerializedName("name") var name: String?,
    @field:Expose @field:SerializedName("positionIndex") var positionIndex: Int,
    @field:Expose @field:SerializedName("preEQGain") var preEQGain: Int,
    @field:Expose @field:SerializedName("presetId") var presetId: Int,
    @field:Expose @field:SerializedName("bandInfo") var bandInfo: String,
    @field:Expose @field:SerializedName("bandCount") var bandCount: Int,
    @field:Expose @field:SerializedName("isAdvance") var isAdvance: Boolean,
    @field:Expose @field:SerializedName("advBandInfo") var advBandInfo: String,
    @field:Expose @field:SerializedName("inputGain") var inputGain: Int,
    @field:Expose @field:SerializedName("uuid") var uuid: String,
    @field:Expose @field:SerializedName("signalCleanUpNoiseReductionState") var signalCleanUpNoiseReductionState: Boolean,
    signalCleanUpNoiseReductionParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpCompressorState") var signalCleanUpCompressorState: Boolean,
    signalCleanUpCompressorParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpDeesserState") var signalCleanUpDeesserState: Boolean,
    signalCleanUpDeesserParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpDepopperState") var signalCleanUpDepopperState: Boolean,
    signalCleanUpDepopperParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpNoiseGateState") var signalCleanUpNoiseGateState: Boolean,
    signalCleanUpNoiseGateParameters: String,
    @field:Expose @field:SerializedName("signalCleanUpHighPassFilterState") var signalCleanUpHighPassFilterState: Boolean,
    signalCleanUpHighPassFilterParameters: String
) : Serializable {

    // Required at construction, but the setters accept null
    @field:Expose @field:SerializedName("signalCleanUpNoiseReductionParameters")
    var signalCleanUpNoiseReductionParameters: String? = signalCleanUpNoiseReductionParameters

    // This follows the noise-reduction property above. The constructor argument is a plain
    // parameter, so the Expose and SerializedName annotations sit on this body property, and this
    // property's field is what Gson and Room see under this name.
    @field:Expose @field:SerializedName("signalCleanUpCompressorParameters")
    var signalCleanUpCompressorParameters: String? = signalCleanUpCompressorParameters

    // Each parameter string pairs with the Boolean state flag of the same stage in the
    // constructor, but the class never checks one against the other. An enabled stage can
    // therefore hold a null parameter string, and a disabled stage can still hold one.
    @field:Expose @field:SerializedName("signalCleanUpDeesserParameters")
    var signalCleanUpDeesserParameters: String? = signalCleanUpDeesserParameters

    @field:Expose @field:SerializedName("signalCleanUpDepopperParameters")
    var signalCleanUpDepopperParameters: String? = signalCleanUpDepopperParameters

    @field:Expose @field:SerializedName("signalCleanUpNoiseGateParameters")
    var signalCleanUpNoiseGateParameters: String? = signalCleanUpNoiseGateParameters

    // This is the last of the 26 constructor arguments. Many neighbouring arguments share a type:
    // every state flag is a Boolean and every parameter string is a String. A positional call that
    // swaps two of them still compiles, so callers must keep the exact order.
    @field:Expose @field:SerializedName("signalCleanUpHighPassFilterParameters")
    var signalCleanUpHighPassFilterParameters: String? = signalCleanUpHighPassFilterParameters

    // Lists all 26 fields, but not in constructor order: advBandInfo comes right after bandInfo
    // and before bandCount and isAdvance.
    override fun toString(): String {
        // Only bandInfo, advBandInfo and uuid are wrapped in single quotes. name and the six
        // parameter strings are not, so a null prints as null and looks the same as the stored
        // text "null". For example, uuid "a1" prints uuid='a1', while name "a1" prints name=a1.
        return "VossMicrophonePreset(" +
                "eqIndex=$eqIndex, " +
                "eqInstance=$eqInstance, " +
                "isActive=$isActive, " +
                "isDefault=$isDefault, " +
                "name=$name, " +
                "positionIndex=$positionIndex, " +
                "preEQGain=$preEQGain, " +
                "presetId=$presetId, " +
                "bandInfo='${bandInfo}', " +
                "advBandInfo='${advBandInfo}', " +
                "bandCount=$bandCount, " +
                "isAdvance=$isAdvance, " +
                "inputGain=$inputGain, " +
                "uuid='${uuid}', " +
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
                "signalCleanUpHighPassFilterParameters=$signalCleanUpHighPassFilterParameters" +
                ")"
    }
}
