/*
 * Holds four mutable integers: maximum input, a gain range and steps.
 */
package com.peltedex.scorpius.headset.rougeone.routing.model

data class MixerInfo(
  var maxInput: Int,
  var minGain: Int,
  var maxGain: Int,
  var steps: Int
)
