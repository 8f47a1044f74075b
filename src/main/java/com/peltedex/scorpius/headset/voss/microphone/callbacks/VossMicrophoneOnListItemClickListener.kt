/*
 * Callbacks that a preset list item raises for delete and rename requests; the preset passed in
 * may be null.
 */
package com.peltedex.scorpius.headset.voss.microphone.callbacks

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset

interface VossMicrophoneOnListItemClickListener {
    fun onDelete(preset: VossMicrophonePreset?)
    fun onEditName(preset: VossMicrophonePreset?)
}
