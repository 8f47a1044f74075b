/*
 * Callback contract that receives one changed EQ profile, or a whole preset list.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.callback

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile

interface DataUpdateListener {
    fun onUpdate(eqProfile: HeadsetEQProfile)
    fun onDragFinish(listHeadphonePreset: List<HeadsetEQProfile>)
}
