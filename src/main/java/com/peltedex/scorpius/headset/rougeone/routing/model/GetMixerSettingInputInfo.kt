/*
 * Mutable holder pairing an input id and index with gain and mute values.
 */
package com.peltedex.scorpius.headset.rougeone.routing.model

data class GetMixerSettingInputInfo(
  var id: Int,
  var index: Int,
  var inputGain: Int,
  var muteState: Int
)
