package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "HeadsetMixer", primaryKeys = ["mixerId"])
class HeadsetMixer(
    @field:SerializedName("mixerId")
    @field:ColumnInfo(name = "mixerId")
    var mixerId: Int,
    @field:SerializedName("profileId")
    @field:ColumnInfo(name = "profileId")
    var profileId: Int,
    @field:SerializedName("mix")
    @field:ColumnInfo(name = "mix")
    var mix: Int,
    @field:SerializedName("userId")
    @field:ColumnInfo(name = "userId")
    var userId: String,
    @field:SerializedName("sourceA")
    @field:Embedded(prefix = "source_a_")
    var sourceA: HeadsetMixerSourceType,
    @field:SerializedName("sourceB")
    @field:Embedded(prefix = "source_b_")
    var sourceB: HeadsetMixerSourceType,
    @field:SerializedName("isCustom")
    @field:ColumnInfo(name = "isCustom")
    var isCustom: Boolean
) : Serializable
