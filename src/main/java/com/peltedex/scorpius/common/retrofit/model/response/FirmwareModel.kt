/*
 * Describes one firmware offer read from JSON: the target device, version, download URL, release
 * notes, hardware revision, a pre-update message and three flags. OTAModel nests it under its
 * "firmware" key.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FirmwareModel : Serializable {


    @Expose
    @SerializedName("device")
    var device: String? = null

    @Expose
    @SerializedName("fw_pre_update_message")
    var fwPreUpdateMessage: MessageModel? = null

    /**
     * All three Boolean flags start at false, so a reply that leaves one out reads as not a
     * prerequisite, not mandatory or not recommended.
     */
    @Expose
    @SerializedName("prereq_fw")
    var prereq_fw: Boolean = false

    @Expose
    @SerializedName("fw_update_mandatory")
    var fw_update_mandatory: Boolean = false

    @Expose
    @SerializedName("fw_version")
    var fwVersion: String? = null

    @Expose
    @SerializedName("fw_download_url")
    var fwDownloadUrl: String? = null

    @Expose
    @SerializedName("fw_release_notes")
    var fw_release_notes: String? = null

    @Expose
    @SerializedName("fw_update_recommended")
    var isFwUpdateRecommended: Boolean = false

    @Expose
    @SerializedName("hardwareRev")
    var hardwareRev: String? = null
}
