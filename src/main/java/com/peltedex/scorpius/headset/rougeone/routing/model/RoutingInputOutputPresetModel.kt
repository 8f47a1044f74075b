/*
 * Mutable data holder for one routing preset entry, where `state` defaults to true and `position`
 * to 0 when omitted.
 */
package com.peltedex.scorpius.headset.rougeone.routing.model

data class RoutingInputOutputPresetModel(
    var type :Int,
    var name:String,
    var gainValue:Int,
    var muteState:Int,
    var percentageValue:String,
    var state:Boolean = true,
    var position:Int = 0
)
