/*
 * Callback contract that passes on a changed preset, a preset to navigate to, and the whole preset
 * list once a drag finishes.
 */
package com.peltedex.scorpius.headset.voss.microphone.callbacks

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset

interface VossMicrophoneDataUpdateListener {
    fun onUpdate(eqProfile : VossMicrophonePreset)
    fun onNavigate(eqProfile : VossMicrophonePreset)
    fun onDragFinish(profileList : List<VossMicrophonePreset>)
}
