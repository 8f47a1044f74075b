/*
 * Extends BaseResponse with the "sourceTypesArray" JSON list of HeadsetMixerSourceType entities,
 * which is null when the reply lacks that key.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType
import com.google.gson.annotations.SerializedName

class HeadsetMixerSourceTypeResponse : BaseResponse() {
    @SerializedName("sourceTypesArray")
    var sourceTypesArray: List<HeadsetMixerSourceType>? = null
}
