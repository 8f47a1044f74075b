/*
 * Holds one expandable list group: a header, its presets, and a mutable open/closed flag.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.model

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile

data class ExpandableChoosePresetModel(
  val presetHeader: String,
  val childPresetList: List<HeadsetEQProfile>,
  var isExpanded: Boolean
)
