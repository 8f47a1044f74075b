/*
 * Declares the callbacks for a profile edit and for the new order after a drag ends.
 */
package com.peltedex.scorpius.headset.carbonite.profile.callback

import com.peltedex.scorpius.data.database.entity.HeadsetProfile

interface ProfileDataUpdateListener {
    fun onUpdate(profile: HeadsetProfile?)
    fun onDragFinish(list: List<HeadsetProfile?>)
}
