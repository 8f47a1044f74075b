/*
 * Extends BaseResponse with the "eqProfileDetailsArray" JSON list, which Gson turns into
 * HeadsetEQProfile entities; the list is null when the key is absent.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EQProfileResponse : BaseResponse() {
    @Expose
    @SerializedName("eqProfileDetailsArray")
    var eqProfileDetailsArray: List<HeadsetEQProfile>? = null
}
