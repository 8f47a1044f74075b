/*
 * Extends BaseResponse with a single "mixer" object and a "mixerDetailsArray" list; Gson sets
 * whichever keys the reply contains and leaves the others null.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.google.gson.annotations.SerializedName

class HeadsetMixerResponse : BaseResponse() {
    @SerializedName("mixer")
    var mixer: HeadsetMixer? = null

    @SerializedName("mixerDetailsArray")
    var mixerDetailsArray: List<HeadsetMixer>? = null
}
