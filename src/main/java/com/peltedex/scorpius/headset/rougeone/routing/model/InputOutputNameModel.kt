/*
 * Mutable pair of an integer type id and its name string.
 */
package com.peltedex.scorpius.headset.rougeone.routing.model

data class InputOutputNameModel(
  var typeId: Int,
  var name: String
)
