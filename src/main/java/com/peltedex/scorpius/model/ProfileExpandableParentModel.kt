package com.peltedex.scorpius.model

import com.peltedex.scorpius.data.database.entity.HeadsetProfile

/**
 * A profile row of the new-profile list: its title, the profile it stands for, the module rows
 * under it (mixer, equalizer, microphone) and whether they are shown.
 */
class ProfileExpandableParentModel {
    var title: String? = null
    var headsetProfile: HeadsetProfile? = null
    var moduleInfoList: MutableList<ProfileExpandableChildModel>? = null
    var isExpanded: Boolean = false
}
