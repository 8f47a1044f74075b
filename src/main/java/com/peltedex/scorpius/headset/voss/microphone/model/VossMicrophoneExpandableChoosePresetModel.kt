/*
 * Groups presets under one header for an expandable list, with an open or closed flag that can
 * change.
 */
package com.peltedex.scorpius.headset.voss.microphone.model

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset

data class VossMicrophoneExpandableChoosePresetModel(
    val presetHeader : String,
    val childPresetList : MutableList<VossMicrophonePreset>,
    var isExpanded: Boolean
)
