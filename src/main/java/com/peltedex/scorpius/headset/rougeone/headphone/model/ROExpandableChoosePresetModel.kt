/*
 * Pairs a header with its list of headset presets and a mutable flag for whether that group is
 * shown expanded.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.model

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

data class ROExpandableChoosePresetModel(
    val presetHeader: String,
    val childPresetList: List<RogueOneHeadsetPreset>,
    var isExpanded: Boolean
)
