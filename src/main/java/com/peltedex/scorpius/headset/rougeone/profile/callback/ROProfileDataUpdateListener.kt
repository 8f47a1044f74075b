/*
 * Callbacks for an edited single profile, or the whole profile list once a drag ends.
 */
package com.peltedex.scorpius.headset.rougeone.profile.callback

import com.peltedex.scorpius.data.database.entity.RogueOneProfiles

interface ROProfileDataUpdateListener {
    fun onUpdate(profiles: RogueOneProfiles)
    fun onDragFinish(allProfiles: List<RogueOneProfiles>)
}
