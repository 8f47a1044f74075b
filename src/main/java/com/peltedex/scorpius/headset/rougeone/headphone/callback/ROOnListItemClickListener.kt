/*
 * Callback through which a list item asks to delete a preset or edit its name.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.callback

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

interface ROOnListItemClickListener {
    fun onDelete(preset: RogueOneHeadsetPreset)
    fun onEditName(preset: RogueOneHeadsetPreset)
}
