/*
 * Mutable row describing one preset; being a data class, it compares by value.
 */
package com.peltedex.scorpius.headset.voss.lightsync.model

data class LightSyncPresetList (
    var effectId: Int,
    var name: String,
    var isActive: Boolean,
    var positionIndex: Int,
    var brightness: Int,
    var saturation: Int,
    var micLEDon: Boolean
)
