/*
 * Holds one band's integer frequency, with its Q factor and gain kept as strings. The Gson
 * annotations fix the JSON keys, and Serializable lets instances go through Java serialization.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RogueOneHeadsetAdvanceBandInfo(
    @field:Expose @field:SerializedName("frequency") var frequency: Int,
    @field:Expose @field:SerializedName("qFactor") var qFactor: String,
    @field:Expose @field:SerializedName("gain") var gain: String
) : Serializable {

    override fun toString(): String {
        // Prints gain in quotes first, then qFactor and frequency without quotes.
        return "RougeOneHeadsetBandInfo(" +
                "gain='" + gain + "'" +
                ", qFactor=" + qFactor +
                ", frequency=" + frequency +
                ")"
    }
}
