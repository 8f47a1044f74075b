/*
 * Extends BaseResponse with one HeadsetProfile entity taken from the "profile" key; it is exposed
 * as headsetProfile and is null when the key is absent.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HeadsetProfileObjectResponse : BaseResponse() {
    @Expose
    @SerializedName("profile")
    var headsetProfile: HeadsetProfile? = null
}
