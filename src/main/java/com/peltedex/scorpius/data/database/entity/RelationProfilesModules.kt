/*
 * Pairs one Profiles object with its Modules list, both nullable until set.
 */
package com.peltedex.scorpius.data.database.entity

class RelationProfilesModules {
    @JvmField
    var profiles: Profiles? = null

    @JvmField
    var modulesList: List<Modules>? = null

}
