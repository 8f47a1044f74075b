/*
 * Partial profile update carrying noise-gate and side-tone values for the boom and internal
 * microphones. All five Int fields default to 0 and are always serialized, so unset values are
 * sent as 0.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadsetProfileMicrophoneRequestModel : Serializable {
    @SerializedName("userId")
    @Expose
    var userId: String? = null

    @SerializedName("boomNoisegate")
    @Expose
    var boomNoisegate = 0

    @SerializedName("internalNoisegate")
    @Expose
    var internalNoisegate = 0

    @SerializedName("boomSideTone")
    @Expose
    var boomSideTone = 0

    @SerializedName("internalSideTone")
    @Expose
    var internalSideTone = 0

    @SerializedName("profileId")
    @Expose
    var profileId = 0
}
