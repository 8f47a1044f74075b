/*
 * Wraps a list of headset profiles under the JSON key "profiles" for the profile POST request.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadsetProfileRequestModel : Serializable {
    @SerializedName("profiles")
    @Expose
    var headsetProfileList: List<HeadsetProfile>? = null
}
