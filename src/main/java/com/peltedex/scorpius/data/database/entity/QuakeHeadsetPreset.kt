/*
 * Stores one headset equalizer preset as a Room row and as Gson JSON, with all thirteen properties
 * tagged @Expose so a Gson instance that skips unexposed fields still reads and writes each of
 * them. The band settings travel as plain strings in bandInfo and advBandInfo, with bandCount and
 * isAdvance kept beside them as their own columns.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * presetId alone is the key, so no two rows here share it; Room takes every column from the
 * constructor properties, and of these only name is nullable.
 */
@Entity(tableName = "QuakeHeadsetPreset", primaryKeys = ["presetId"])
class QuakeHeadsetPreset(
    @field:Expose @field:SerializedName(
        value = "eqIndex",
    ) var eqIndex: Int,
    @field:Expose @field:SerializedName(
        value = "eqInstance",
    ) var eqInstance: Int,
    @field:Expose @field:SerializedName(
        value = "isActive",
    ) var isActive: Boolean,
    @field:Expose @field:SerializedName(
        value = "isDefault",
    ) var isDefault: Boolean,
    @field:Expose @field:SerializedName(
        value = "name",
    ) var name: String?,
    @field:Expose @field:SerializedName(
        value = "positionIndex",
    ) var positionIndex: Int,
    @field:Expose @field:SerializedName(
        value = "preEQGain",
    ) var preEQGain: Int,
    @field:Expose @field:SerializedName(
        value = "presetId",
    ) var presetId: Int,
    @field:Expose @field:SerializedName(
        value = "bandInfo",
    ) var bandInfo: String,
    @field:Expose @field:SerializedName(
        value = "bandCount",
    ) var bandCount: Int,
    @field:Expose @field:SerializedName(
        value = "isAdvance",
    ) var isAdvance: Boolean,
    @field:Expose @field:SerializedName(
        value = "advBandInfo",
    ) var advBandInfo: String,
    @field:Expose @field:SerializedName(
        value = "uuid",
    ) var uuid: String,
) : Serializable {
    override fun toString(): String {
        // Fields appear in a different order from the constructor, and the strings are quoted
        // except name, so a null name prints as name=null rather than as quoted text.
        return "QuakeHeadsetPreset(eqIndex=$eqIndex, eqInstance=$eqInstance, isActive=$isActive, isDefault=$isDefault, name=$name, positionIndex=$positionIndex, preEQGain=$preEQGain, presetId=$presetId, bandInfo='$bandInfo', advBandInfo='$advBandInfo', bandCount=$bandCount, isAdvance=$isAdvance, uuid='$uuid')"
    }
}
