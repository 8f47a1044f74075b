/*
 * Partial profile update that assigns a uuid to one profile. As in the other update models,
 * `profileId` defaults to 0.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadsetProfileUUIDRequestModel : Serializable {
    @SerializedName("userId")
    @Expose
    var userId: String? = null

    @SerializedName("uuid")
    @Expose
    var uuid: String? = null

    @SerializedName("profileId")
    @Expose
    var profileId = 0
}
