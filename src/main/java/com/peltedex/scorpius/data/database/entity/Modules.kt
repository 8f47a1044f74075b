/*
 * Stores a module as a Room row keyed by modulesId and orders modules by itemPosition through
 * compareTo.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import java.io.Serializable

@Entity(tableName = "Modules", primaryKeys = ["modulesId"])
class Modules : Serializable, Comparable<Any> {

    @JvmField
    var modulesId = 0
    val name: String

    /**
     * Has no backing field and is recomputed on each read from isActive.
     */
    val description: String
        get() = if (isActive) "Active" else "Inactive"
    var isActive: Boolean = false
    var itemPosition: Int = 0
    var profileId: Int = 0

    /**
     * Leaves modulesId at 0.
     */
    constructor(name: String, active: Boolean, itemPosition: Int, profileId: Int) {
        this.name = name
        isActive = active
        this.itemPosition = itemPosition
        this.profileId = profileId
    }

    /**
     * Gives ascending order by itemPosition; for example, 2 against 5 gives -3, so the first sorts
     * earlier. Any argument that is not a Modules throws ClassCastException.
     */
    override fun compareTo(other: Any): Int {
        return (itemPosition - (other as Modules).itemPosition)
    }

}
