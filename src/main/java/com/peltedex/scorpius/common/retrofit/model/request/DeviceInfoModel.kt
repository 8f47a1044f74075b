/*
 * Describes a device by id, model, hardware revision, firmware version and color. It is posted by
 * `sendDeviceInfo` and returned inside `DeviceBaseResponse` together with optional update and
 * asset data.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.peltedex.scorpius.common.retrofit.model.response.AssetsResponse
import com.peltedex.scorpius.common.retrofit.model.response.OTAModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The five identifying fields have no defaults and are set only by the constructor. When Gson
 * builds this class from JSON, it skips that constructor, so those non-null fields stay null if
 * the JSON lacks them.
 */
class DeviceInfoModel : Serializable {
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("lastModified")
    @Expose
    var lastModified: String? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: String

    @SerializedName("device_model")
    @Expose
    var deviceModel: String

    @SerializedName("hw_revision")
    @Expose
    var hardwareRevision: String

    @SerializedName("fw_version")
    @Expose
    var firmwareVersion: String

    @SerializedName("color_code")
    @Expose
    var colorCode: String

    @SerializedName("ota")
    @Expose
    var ota: OTAModel? = null

    @SerializedName("asset")
    @Expose
    var asset: AssetsResponse? = null

    constructor(
        deviceId: String,
        deviceModel: String,
        hardwareRevision: String,
        firmwareVersion: String,
        colorCode: String
    ) {
        this.deviceId = deviceId
        this.deviceModel = deviceModel
        this.hardwareRevision = hardwareRevision
        this.firmwareVersion = firmwareVersion
        this.colorCode = colorCode
    }

    /**
     * Only calls `Object.toString()`, so it prints the class name and hash code, not any field
     * values.
     */
    override fun toString(): String {
        return super.toString()
    }
}
