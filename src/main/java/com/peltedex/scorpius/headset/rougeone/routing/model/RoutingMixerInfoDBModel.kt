/*
 * Mutable data holder that pairs the current and previous preset ids and output settings with a
 * list of mixer input infos, where `isActiveUpdate` defaults to false.
 */
package com.peltedex.scorpius.headset.rougeone.routing.model

import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo

data class RoutingMixerInfoDBModel(
    var currentPresetId:Int,
    var outputIndex:Int,
    var outputGain:Int,
    var outputMuteState:Int,
    var inputListGet:List<MixAmpProGetMixerSettingInputInfo>,
    var previousActivePresetId:Int,
    var isActiveUpdate:Boolean = false
)
