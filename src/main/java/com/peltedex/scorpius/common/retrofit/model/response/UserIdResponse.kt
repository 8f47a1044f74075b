package com.peltedex.scorpius.common.retrofit.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of user/get_userId: the server's id of the signed-in account.
 */
class UserIdResponse : BaseResponse() {
    @Expose
    @SerializedName("userId")
    var userId: String? = null
}
