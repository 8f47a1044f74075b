/*
 * Two callbacks, each passing the affected VossHeadsetPreset, for the edit-name and delete
 * actions.
 */
package com.peltedex.scorpius.headset.voss.headphone.callbacks

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

interface VossOnListItemClickListener {
    fun onEditName(data: VossHeadsetPreset)
    fun onDelete(data: VossHeadsetPreset)
}
