/*
 * Partial profile update that renames one profile. Callers must set `profileId`, or 0 is sent.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadsetProfileNameRequestModel : Serializable {
    @SerializedName("userId")
    @Expose
    var userId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("profileId")
    @Expose
    var profileId = 0
}
