/*
 * Callback contract reporting one updated preset, the full list after a drag finishes, or a
 * navigation target.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.callbacks

import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

interface YsDataUpdateListener {

    fun onUpdate(data: YellowstoneHeadphonePreset)
    fun onDragFinish(data:List<YellowstoneHeadphonePreset>)
    fun onNavigate(data:YellowstoneHeadphonePreset)
}
