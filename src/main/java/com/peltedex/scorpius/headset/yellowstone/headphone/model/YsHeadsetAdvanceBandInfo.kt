/*
 * Holds one band's frequency as an integer, with its Q factor and gain kept as strings;
 * @SerializedName and @Expose fix the Gson field names.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class YsHeadsetAdvanceBandInfo(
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
     * Lists the fields in gain, qFactor, frequency order.
     */
    override fun toString(): String {
        return "VossHeadsetAdvanceBandInfo(gain='" + gain + "', qFactor=" + qFactor + ", frequency=" + frequency + ")"
    }
}
