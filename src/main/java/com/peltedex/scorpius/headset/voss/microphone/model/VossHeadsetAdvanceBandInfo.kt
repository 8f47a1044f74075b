/*
 * Holds one band's frequency, Q factor and gain for JSON and Serializable use; only frequency is
 * numeric.
 */
package com.peltedex.scorpius.headset.voss.microphone.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VossHeadsetAdvanceBandInfo (

    @Expose
    @SerializedName("frequency")
    var frequency: Int,

    @Expose
    @SerializedName("qFactor")
    var qFactor: String,


    @Expose
    @SerializedName("gain")
    var gain: String
): Serializable{

    /**
     * Prints gain first, the reverse of constructor order.
     */
    override fun toString(): String {
        return "VossHeadsetAdvanceBandInfo(gain='$gain', qFactor=$qFactor, frequency=$frequency)"
    }

}
