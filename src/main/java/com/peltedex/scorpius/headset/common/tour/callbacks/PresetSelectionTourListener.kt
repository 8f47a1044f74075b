/*
 * Declares one callback, updatePresetList, that receives a preset position as an Int.
 */
package com.peltedex.scorpius.headset.common.tour.callbacks

interface PresetSelectionTourListener {
    fun updatePresetList(position: Int)
}
