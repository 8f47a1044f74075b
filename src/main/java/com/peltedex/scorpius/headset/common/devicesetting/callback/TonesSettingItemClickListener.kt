/*
 * Two callbacks for a tone settings list, each passing the clicked SettingToneModel and its
 * position: one for tones and one for sounds.
 */
package com.peltedex.scorpius.headset.common.devicesetting.callback

import com.peltedex.scorpius.headset.common.devicesetting.model.SettingToneModel

interface TonesSettingItemClickListener {
    fun onTonesSettingItemClick(modeModel: SettingToneModel, position: Int)
    fun onSoundSettingItemClick(modeModel: SettingToneModel, position: Int)
}
