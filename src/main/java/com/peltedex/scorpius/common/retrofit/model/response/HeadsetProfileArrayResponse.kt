/*
 * Extends BaseResponse with a list of HeadsetProfile entities read from the "profileDetailsArray"
 * key, whose name differs from the Kotlin property name.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HeadsetProfileArrayResponse : BaseResponse() {
    @Expose
    @SerializedName("profileDetailsArray")
    var headsetProfileList: List<HeadsetProfile>? = null
}
