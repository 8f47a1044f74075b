/*
 * Declares two callbacks, each passed the VossProfiles entry that an edit-name or delete action
 * targets.
 */
package com.peltedex.scorpius.headset.voss.profile.callback

import com.peltedex.scorpius.data.database.entity.VossProfiles

interface VossOnProfileListItemClickListener {
    fun onEditName(profile: VossProfiles)
    fun onDelete(profile: VossProfiles)
}
