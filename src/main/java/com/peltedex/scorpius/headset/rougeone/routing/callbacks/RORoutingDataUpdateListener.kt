/*
 * Receives one changed routing preset, or the whole preset list after a drag.
 */
package com.peltedex.scorpius.headset.rougeone.routing.callbacks

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset

interface RORoutingDataUpdateListener {
    fun onUpdate(routingPreset: RogueOneHeadsetRoutingPreset)

    fun onDragFinish(list: List<RogueOneHeadsetRoutingPreset>)
}
