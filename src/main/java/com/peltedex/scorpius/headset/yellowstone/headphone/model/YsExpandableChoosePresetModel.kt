/*
 * Holds one collapsible group of presets under a header, plus a mutable expanded flag.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.model

import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

data class YsExpandableChoosePresetModel(
    val presetHeader: String,
    val childPresetList: List<YellowstoneHeadphonePreset>,
    var isExpanded: Boolean
)
