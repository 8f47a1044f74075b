package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * sourceTypeId and sourceTypeName are the only fields Room maps, under the same names.
 */
@Entity(tableName = "HeadsetMixerSourceType", primaryKeys = ["sourceTypeId"])
class HeadsetMixerSourceType constructor(
        @field:SerializedName("sourceTypeId")
        @field:ColumnInfo(name = "sourceTypeId")
        var sourceTypeId: Int, @SerializedName("sourceTypeName") @ColumnInfo(name = "sourceTypeName") var sourceTypeName: String) : Serializable {
    @Ignore
    @SerializedName("sources")
    var sources: List<HeadsetMixerSource>? = null
}
