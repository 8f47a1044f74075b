/*
 * Mutable pair of two integers, an id and a type.
 */
package com.peltedex.scorpius.headset.rougeone.routing.model

data class InputOutputTypeInfo(
  var id: Int,
  var type: Int
)
