/*
 * Partial profile update that selects the active mix index. Because it is an Int that defaults to
 * 0, an unset index is sent as 0, as is an unset `profileId`.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadsetProfileMixerRequestModel : Serializable {
    @SerializedName("userId")
    @Expose
    var userId: String? = null

    @SerializedName("activeMixIndex")
    @Expose
    var activeMixIndex = 0

    @SerializedName("profileId")
    @Expose
    var profileId = 0
}
