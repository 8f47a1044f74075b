/*
 * Extends BaseResponse with the single HeadsetEQProfile returned under "eqProfile", which is null
 * if the reply lacks that key.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateEQProfileResponse : BaseResponse() {
    @Expose
    @SerializedName("eqProfile")
    var eqProfile: HeadsetEQProfile? = null
}
