/*
 * Holds a header, its child presets and a mutable expanded flag for an expandable list.
 */
package com.peltedex.scorpius.headset.voss.headphone.model

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

data class VossExpandableChoosePresetModel(
    val presetHeader: String,
    val childPresetList: MutableList<VossHeadsetPreset>,
    var isExpanded: Boolean
)
