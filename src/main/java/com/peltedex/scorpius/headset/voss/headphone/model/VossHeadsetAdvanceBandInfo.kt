/*
 * Holds one band's integer frequency and its Q factor and gain as strings, mapped to JSON keys by
 * Gson annotations and Serializable for Java serialization.
 */
package com.peltedex.scorpius.headset.voss.headphone.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VossHeadsetAdvanceBandInfo(
    @SerializedName("frequency")
    @Expose
    var frequency: Int,
    @SerializedName("qFactor")
    @Expose
    var qFactor: String,
    @SerializedName("gain")
    @Expose
    var gain: String
) : Serializable {

    /**
     * Lists the fields in reverse order and quotes only gain.
     */
    override fun toString(): String {
        return "VossHeadsetAdvanceBandInfo(gain='$gain', qFactor=$qFactor, frequency=$frequency)"
    }
}
