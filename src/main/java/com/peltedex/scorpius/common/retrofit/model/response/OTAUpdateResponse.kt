package com.peltedex.scorpius.common.retrofit.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Reply of the ota call: the message ("SUCCESS") and the nested "ota" object, null when absent.
 */
class OTAUpdateResponse : Serializable {
    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("ota")
    var ota: OTAModel? = null
}
