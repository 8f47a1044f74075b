/*
 * Wraps an over-the-air check: an "update_available" flag that defaults to false and, under
 * "firmware", the FirmwareModel with the offer's details.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OTAModel : Serializable {

    @Expose
    @SerializedName("firmware")
    var firmware: FirmwareModel? = null

    @Expose
    @SerializedName("update_available")
    var isUpdateAvailable: Boolean = false
}
