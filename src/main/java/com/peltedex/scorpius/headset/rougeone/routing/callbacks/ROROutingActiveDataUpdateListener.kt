package com.peltedex.scorpius.headset.rougeone.routing.callbacks

import com.peltedex.scorpius.headset.rougeone.routing.model.RoutingInputOutputPresetModel

/**
 * Told when a row of the active routing preset changes its gain or mute.
 */
interface ROROutingActiveDataUpdateListener {
    fun onUpdateActivePreset(preset: RoutingInputOutputPresetModel)
}
