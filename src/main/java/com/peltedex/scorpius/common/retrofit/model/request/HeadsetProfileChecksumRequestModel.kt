/*
 * Partial profile update that sends a checksum for a single profile. `checksum` and `profileId`
 * default to 0 and are always serialized.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadsetProfileChecksumRequestModel : Serializable {
    @SerializedName("userId")
    @Expose
    var userId: String? = null

    @SerializedName("checksum")
    @Expose
    var checksum: Long = 0

    @SerializedName("profileId")
    @Expose
    var profileId = 0
}
