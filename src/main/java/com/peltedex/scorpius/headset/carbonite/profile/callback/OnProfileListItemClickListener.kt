/*
 * Declares the callbacks a profile list row uses to ask for a profile to be deleted or renamed.
 */
package com.peltedex.scorpius.headset.carbonite.profile.callback

import com.peltedex.scorpius.data.database.entity.HeadsetProfile

interface OnProfileListItemClickListener {
    fun onDelete(profile: HeadsetProfile?)
    fun onEditName(profile: HeadsetProfile?)
}
