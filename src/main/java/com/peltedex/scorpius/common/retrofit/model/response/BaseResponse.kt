package com.peltedex.scorpius.common.retrofit.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Common part of the server's replies: the message, "SUCCESS" when the call succeeded.
 */
open class BaseResponse : Serializable {
    @Expose
    @SerializedName("message")
    var message: String? = null
}
