/*
 * Holds one routing preset for a headset output, stored by Room under presetId and mapped to and
 * from JSON through the annotated keys. Each row pairs one output, identified by outputIndex and
 * outputId along with its gain and mute state, with an inputInfo string kept as plain text.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "RogueOneHeadsetRoutingPreset", primaryKeys = ["presetId"])
class RogueOneHeadsetRoutingPreset(
    @Expose @SerializedName("presetId") var presetId: Int,
    @Expose @SerializedName("name") var name: String?,
    @Expose @SerializedName("positionIndex") var positionIndex: Int,
    @Expose @SerializedName("isActive") var isActive: Boolean,
    @Expose @SerializedName("isDefault") var isDefault: Boolean,
    @Expose @SerializedName("outputIndex") var outputIndex: Int,
    @Expose @SerializedName("outputId") var outputId: Int,
    @Expose @SerializedName("outputGain") var outputGain: Int,
    @Expose @SerializedName("outputMuteState") var outputMuteState: Int,
    @Expose @SerializedName("inputInfo") var inputInfo: String

): Serializable {
    override fun toString():String{
        // String fields are wrapped in single quotes here while name is not, so a null name prints
        // as the bare word null.
        return "RogueOneHeadsetRoutingPreset(" +
                "presetId=$presetId, " +
                "name=$name, " +
                "positionIndex=$positionIndex, " +
                "isActive=$isActive, " +
                "isDefault=$isDefault, " +
                "outputIndex=$outputIndex, " +
                "outputId=$outputId, " +
                "outputGain=$outputGain, " +
                "outputMuteState=$outputMuteState, " +
                "inputInfo='${inputInfo}')"
    }
}
