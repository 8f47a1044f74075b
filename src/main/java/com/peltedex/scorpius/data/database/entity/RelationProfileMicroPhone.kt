/*
 * Pairs one Profiles object with its MicroPhone list, both nullable until set.
 */
package com.peltedex.scorpius.data.database.entity

class RelationProfileMicroPhone {
    @JvmField
    var profiles: Profiles? = null

    @JvmField
    var microPhoneList: List<MicroPhone>? = null
}
