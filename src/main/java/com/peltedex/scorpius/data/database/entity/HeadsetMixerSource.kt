package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Room entity for the HeadsetMixerSource table: one source of a mixer source type.
 */
@Entity(tableName = "HeadsetMixerSource")
class HeadsetMixerSource(
    @field:SerializedName("sourceId") var sourceId: Int,
    @field:SerializedName("sourceName") var sourceName: String,
    @field:SerializedName("sourceTypeId") var sourceTypeId: Int
) : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
