/*
 * Describes one light-sync effect as a Room row keyed by effectId and as a Gson-mapped JSON object
 * whose keys match the property names; all six columns are non-null.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "YellowstoneLightSync", primaryKeys = ["effectId"])
class YellowstoneLightSync(
    @Expose @SerializedName("effectId")
    var effectId : Int,
    @Expose @SerializedName("effectName")
    var effectName : String,
    @Expose @SerializedName("positionIndex")
    var positionIndex : Int,
    @Expose @SerializedName("isActive")
    var isActive : Boolean,
    @Expose @SerializedName("micLed")
    var micLed : Boolean,
    @Expose @SerializedName("effectDescription")
    var effectDescription : String,
) : Serializable{

    /**
     * Lists the properties in constructor order. Only effectDescription is wrapped in single
     * quotes, while effectName prints bare.
     */
    override fun toString(): String {
        return "YellowstoneLightSync(" +
                "effectId=$effectId, " +
                "effectName=$effectName, " +
                "positionIndex=$positionIndex, " +
                "isActive=$isActive, " +
                "micLed=$micLed, " +
                "effectDescription='$effectDescription'" +
                ")"
    }


}
