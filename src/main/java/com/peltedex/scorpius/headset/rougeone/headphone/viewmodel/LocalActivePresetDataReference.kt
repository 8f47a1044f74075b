/*
 * Lets other code read or replace a view model's localActivePresetData through get and set; get
 * returns null whenever no preset is stored there.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

class LocalActivePresetDataReference(private val receiver: ROHeadsetHeadphoneViewModel) {
    fun get(): RogueOneHeadsetPreset? =
        receiver.localActivePresetData
    fun set(value: RogueOneHeadsetPreset) {
        receiver.localActivePresetData = value
    }
}
