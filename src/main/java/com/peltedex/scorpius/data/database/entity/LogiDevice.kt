/*
 * Stores a device as a Room row keyed by macAddress, with a unique index on the same column, and
 * makes it Java-Serializable.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import java.io.Serializable

@Entity(tableName = "LogiDevice", primaryKeys = ["macAddress"], indices = [Index(value = ["macAddress"], unique = true)])
class LogiDevice(
        var macAddress: String,
        var name: String,
        var model: String,
        var firmwareVersion: String,
        var colorCode: Int,
        var hardwareRevision: String,
        var connectionType: String,
        var lastConnectedTime: Long
) : Serializable {

}
