package com.peltedex.scorpius.data.database.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * gain is a String while frequency and qFactor are Int, so JSON carries gain as a string value.
 * Band lists stored as the JSON of CustomEQ (q under "qRatio", gain a number) read back the same.
 */
class RogueOneHeadsetBandInfo(
    @field:Expose @field:SerializedName(
        value = "frequency",
    ) var frequency: Int,
    @field:Expose @field:SerializedName(
        value = "qFactor", alternate = ["qRatio"],
    ) var qFactor: Int,
    @field:Expose @field:SerializedName(
        value = "gain",
    ) var gain: String,
) : Serializable {
    /**
     * Logs show the label RougeOneHeadsetBandInfo, spelled differently from the class, so search
     * logs by that label.
     */
    override fun toString(): String {
        return "RougeOneHeadsetBandInfo(gain='$gain', qFactor=$qFactor, frequency=$frequency)"
    }
}
