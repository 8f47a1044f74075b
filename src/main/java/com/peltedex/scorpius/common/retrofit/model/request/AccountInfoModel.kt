/*
 * Holds account details that are posted to the user endpoint and also read back inside
 * `DeviceBaseResponse`, with Gson field names set by `@SerializedName`.
 */
package com.peltedex.scorpius.common.retrofit.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When Gson builds this class from JSON, it cannot use these constructors. It allocates the object
 * without running them, so `userId` can be null if the JSON lacks "user_id".
 */
class AccountInfoModel : Serializable {
    @SerializedName("user_id")
    @Expose
    var userId: String

    @SerializedName("nick_name")
    @Expose
    var nickName: String? = null

    @SerializedName("avatar_id")
    @Expose
    var avatarId: String? = null

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("last_active")
    @Expose
    var lastActive = 0

    constructor(userId: String) {
        this.userId = userId
    }

    /**
     * `id` and `lastActive` are left unset here, so `lastActive` is sent as 0.
     */
    constructor(userId: String, nickName: String?, avatarId: String?) {
        this.userId = userId
        this.nickName = nickName
        this.avatarId = avatarId
    }
}
