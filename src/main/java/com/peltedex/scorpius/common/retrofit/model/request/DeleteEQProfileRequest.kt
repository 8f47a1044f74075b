/*
 * Request body that pairs a user id with the list of equalizer profile ids, sent as "userId" and
 * "eqProfileIds".
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeleteEQProfileRequest (
    @SerializedName("userId")
    @Expose
    var userId: String,
    @SerializedName("eqProfileIds")
    @Expose
    var eqProfileIdList: List<Int>
): Serializable
