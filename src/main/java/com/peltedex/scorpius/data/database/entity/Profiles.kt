package com.peltedex.scorpius.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room entity for the Profiles table. isVoltage is a second flag beside the voltage level, so
 * setVoltage has an Int and a Boolean form.
 */
@Entity(tableName = "Profiles")
class Profiles : Serializable {
    @PrimaryKey
    @ColumnInfo(name = "profile_id")
    var profile_id: Int = 0

    @ColumnInfo(name = "profile_type")
    var profileType: Int = 0

    @ColumnInfo(name = "profile_name")
    var name: String? = null

    var isActive: Boolean = false

    var voltage: Int = 0

    var isVoltage: Boolean = false
}
