/*
 * Holds a reply saying whether an update is available, plus an asset; if the "update_available"
 * key is missing, the flag stays false.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AssetsResponse : Serializable {
    @Expose
    @SerializedName("update_available")
    var isUpdateAvailable: Boolean = false

    @Expose
    @SerializedName("asset")
    var asset: AssetModel? = null
}
