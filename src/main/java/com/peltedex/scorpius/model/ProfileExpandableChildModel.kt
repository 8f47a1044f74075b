package com.peltedex.scorpius.model

/**
 * A module row under a profile of the new-profile list: the module's name and its setting.
 */
class ProfileExpandableChildModel {
    var title: String? = null
    var description: String? = null
}
