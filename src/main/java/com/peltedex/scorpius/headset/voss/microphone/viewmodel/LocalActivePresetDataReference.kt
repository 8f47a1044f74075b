package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import kotlin.reflect.KMutableProperty0

// Bound reference to the view model's active preset property
internal fun VossHeadsetMicrophoneViewModel.localActivePresetDataReference(): KMutableProperty0<VossMicrophonePreset> =
    this::localActivePresetData
