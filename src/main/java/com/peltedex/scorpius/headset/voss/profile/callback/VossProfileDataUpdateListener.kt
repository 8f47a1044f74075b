/*
 * Declares callbacks that receive either one updated VossProfiles entry or a whole profile list
 * when a drag finishes.
 */
package com.peltedex.scorpius.headset.voss.profile.callback

import com.peltedex.scorpius.data.database.entity.VossProfiles

interface VossProfileDataUpdateListener {
    fun onUpdate(profile: VossProfiles)
    fun onDragFinish(list: List<VossProfiles>)
}
