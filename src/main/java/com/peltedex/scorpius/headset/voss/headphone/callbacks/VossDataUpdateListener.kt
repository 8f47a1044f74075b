/*
 * Callbacks that pass one VossHeadsetPreset for navigate or update events, or a whole preset list
 * when a drag finishes.
 */
package com.peltedex.scorpius.headset.voss.headphone.callbacks

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

interface VossDataUpdateListener {
    fun onNavigate(eqProfile: VossHeadsetPreset)
    fun onUpdate(eqProfile: VossHeadsetPreset)
    fun onDragFinish(eqProfileList: List<VossHeadsetPreset>)
}
