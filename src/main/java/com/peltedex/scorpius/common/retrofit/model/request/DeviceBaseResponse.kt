/*
 * Wrapper that the device and user calls all return; each part is nullable, so callers must
 * null-check whichever one they read.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceBaseResponse {
    @SerializedName("device")
    @Expose
    var device: DeviceInfoModel? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("user")
    @Expose
    var user: AccountInfoModel? = null

    @SerializedName("rid")
    @Expose
    var rid: String? = null

}
