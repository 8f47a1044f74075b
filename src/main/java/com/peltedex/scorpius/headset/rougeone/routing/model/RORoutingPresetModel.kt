/*
 * Header with a mutable list of routing models and a reassignable steps count.
 */
package com.peltedex.scorpius.headset.rougeone.routing.model

data class RORoutingPresetModel(
  val presetHeader: String,
  val childPresetList: MutableList<RoutingInputOutputPresetModel>,
  var steps: Int
)
