/*
 * Groups a preset list under a header. Only the expanded flag can be reassigned after
 * construction.
 */
package com.peltedex.scorpius.headset.rougeone.routing.model

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset

data class ROExpandableRoutingChoosePresetModel(
  val presetHeader: String,
  val childPresetList: List<RogueOneHeadsetRoutingPreset>,
  var isExpanded: Boolean
)
