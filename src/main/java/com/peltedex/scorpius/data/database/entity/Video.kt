package com.peltedex.scorpius.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room entity for the Video table; modulesId holds the videoId key, as in Modules.
 */
@Entity(tableName = "Video")
class Video(val name: String, val description: String, var profileId: Int) : Serializable {
    @JvmField
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "videoId")
    var modulesId = 0
}
