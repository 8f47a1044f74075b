/*
 * A single callback that reports which sleep mode entry was clicked, passing its model and list
 * position.
 */
package com.peltedex.scorpius.headset.common.devicesetting.callback

import com.peltedex.scorpius.headset.common.devicesetting.model.SleepModeModel

interface SleepModeSettingItemClickListener {
    fun onSettingItemClick(modeModel: SleepModeModel, position: Int)
}
