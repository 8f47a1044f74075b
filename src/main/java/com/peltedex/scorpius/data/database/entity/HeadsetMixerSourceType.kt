package com.peltedex.scorpius.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * sourceTypeId and sourceTypeName are the only fields Room maps, under source_type_id and
 * source_type_name.
 */
class HeadsetMixerSourceType constructor(
        @field:SerializedName("sourceTypeId")
        @field:ColumnInfo(name = "source_type_id")
        var sourceTypeId: Int, @SerializedName("sourceTypeName") @ColumnInfo(name = "source_type_name") var sourceTypeName: String) : Serializable {
    @Ignore
    @SerializedName("sources")
    var sources: List<HeadsetMixerSource>? = null
}
