/*
 * Gson fills this Serializable holder from a JSON reply with a nested "device" object and a
 * "message" string, and leaves either one null if its key is missing.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.common.retrofit.model.request.DeviceInfoModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeviceInfoResponse : Serializable {
    @Expose
    @SerializedName("device")
    var device: DeviceInfoModel? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
}
