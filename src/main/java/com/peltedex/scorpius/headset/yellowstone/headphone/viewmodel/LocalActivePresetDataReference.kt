package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import kotlin.reflect.KMutableProperty0

// Bound reference to the view model's localActivePresetData property
internal fun YsHeadsetHeadphoneViewModel.localActivePresetDataReference(): KMutableProperty0<YellowstoneHeadphonePreset?> =
    this::localActivePresetData
