/*
 * Callback for an update to one preset, navigation for one preset, and the whole preset list once
 * a drag finishes.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.callback

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

interface RODataUpdateListener {
    fun onUpdate(eqProfile: RogueOneHeadsetPreset)

    fun onNavigate(eqProfile: RogueOneHeadsetPreset)

    fun onDragFinish(list: List<RogueOneHeadsetPreset>)
}
