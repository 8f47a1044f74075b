package com.peltedex.scorpius.data.database.entity

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeadsetMixer(
    @field:SerializedName("mixerId")
    @field:ColumnInfo(name = "mixer_id")
    var mixerId: Int,
    @field:SerializedName("profileId")
    @field:ColumnInfo(name = "profile_id")
    var profileId: Int,
    @field:SerializedName("mix")
    @field:ColumnInfo(name = "mix")
    var mix: Int,
    @field:SerializedName("userId")
    @field:ColumnInfo(name = "user_id")
    var userId: String,
    @field:SerializedName("sourceA")
    @field:ColumnInfo(name = "source_a")
    var sourceA: HeadsetMixerSourceType,
    @field:SerializedName("sourceB")
    @field:ColumnInfo(name = "source_b")
    var sourceB: HeadsetMixerSourceType,
    @field:SerializedName("isCustom")
    @field:ColumnInfo(name = "is_custom")
    var isCustom: Boolean
) : Serializable
