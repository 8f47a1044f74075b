/*
 * Callbacks the LightSync preset adapters use for selection, navigation and finished drag
 * reordering.
 */
package com.peltedex.scorpius.headset.voss.lightsync.callback

import com.peltedex.scorpius.data.database.entity.LightSync

interface DataUpdateListener {
    fun onUpdate(presetData: LightSync, position: Int)
    fun onNavigate(presetData: LightSync)
    fun onDragFinish(list:List<LightSync>)

}
