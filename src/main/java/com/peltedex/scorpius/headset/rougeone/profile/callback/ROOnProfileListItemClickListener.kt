/*
 * Callbacks for renaming or deleting one RogueOneProfiles entry.
 */
package com.peltedex.scorpius.headset.rougeone.profile.callback

import com.peltedex.scorpius.data.database.entity.RogueOneProfiles

interface ROOnProfileListItemClickListener {
    fun onEditName(profile: RogueOneProfiles)
    fun onDelete(profile: RogueOneProfiles)
}
