package com.peltedex.scorpius.common.retrofit.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One asset set of a headset: its version and the URLs of its images.
 */
class AssetModel : Serializable {
    @Expose
    @SerializedName("version")
    var version: Int = 0

    @Expose
    @SerializedName("images")
    var images: ImagesModel? = null
}
