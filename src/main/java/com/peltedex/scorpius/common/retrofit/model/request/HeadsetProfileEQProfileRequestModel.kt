/*
 * Partial profile update that sets which equalizer profile is active. Both ids are serialized even
 * when left at 0.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadsetProfileEQProfileRequestModel : Serializable {
    @SerializedName("userId")
    @Expose
    var userId: String? = null

    @SerializedName("activeEQProfileId")
    @Expose
    var activeEQProfileId = 0

    @SerializedName("profileId")
    @Expose
    var profileId = 0
}
