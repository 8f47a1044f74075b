/*
 * Gson fills this Serializable holder from a JSON reply that carries "rid", "message" and a nested
 * "user" object, and leaves each field null when its key is absent.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.common.retrofit.model.request.AccountInfoModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AccountInfoResponse : Serializable {
    @Expose
    @SerializedName("rid")
    var rid: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("user")
    var user: AccountInfoModel? = null
}
