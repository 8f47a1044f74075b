/*
 * Pairs one Profiles object with its Video list, both nullable until set.
 */
package com.peltedex.scorpius.data.database.entity

class RelationProfilesVideo {

    @JvmField
    var profiles: Profiles? = null

    @JvmField
    var videoList: List<Video>? = null
}
