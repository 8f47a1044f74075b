/*
 * Holds one input's id, gain and mute state for a routing mixer; it has no Room annotation, so it
 * is not a table, and Gson or Java serialization can handle it.
 */
package com.peltedex.scorpius.data.database.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RougeOneHeadsetRoutingMixerSettingInfo(
    @Expose @SerializedName("inputId") var inputId: Int,
    @Expose @SerializedName("inputGain") var inputGain: Int,
    @Expose @SerializedName("inputMuteState") var inputMuteState: Int


):Serializable{
    override fun toString(): String {
        return "RougeOneHeadsetRoutingMixerSettingInfo(" +
                "inputId=$inputId, " +
                "inputGain=$inputGain, " +
                "inputMuteState=$inputMuteState)"
    }
}
