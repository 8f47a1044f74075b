/*
 * Two row callbacks, each handing over the routing preset the row refers to.
 */
package com.peltedex.scorpius.headset.rougeone.routing.callbacks

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset

interface RORoutingOnListItemClickListener {
    fun onDelete(preset: RogueOneHeadsetRoutingPreset)
    fun onEditName(preset: RogueOneHeadsetRoutingPreset)
}
