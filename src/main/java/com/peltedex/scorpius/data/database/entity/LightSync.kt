/*
 * Stores a lighting effect as a Room row keyed by effectId. The row is Gson-serializable under
 * @Expose names and Java-Serializable.
 */
package com.peltedex.scorpius.data.database.entity

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "LightSync", primaryKeys = ["effectId"])
class LightSync(
    @Expose
    @SerializedName("effectId")
    var effectId: Int,

    effectName: String,

    @Expose
    @SerializedName("positionIndex")
    var positionIndex: Int,

    @Expose
    @SerializedName("isActive")
    var isActive: Boolean,

    @Expose
    @SerializedName("micLed")
    var micLed: Boolean,

    @Expose
    @SerializedName("effectDescription")
    var effectDescription: String

) : Serializable {

    /**
     * Declared in the body rather than as a constructor property, and started from the non-null
     * constructor argument. The property type is nullable, so null can be assigned later.
     */
    @Expose
    @SerializedName("effectName")
    var effectName: String? = effectName

    override fun toString(): String {
        // Quotes effectDescription but not effectName.
        return "LightSync(effectId=$effectId, effectName=$effectName, positionIndex=$positionIndex, isActive=$isActive, micLed=$micLed, effectDescription='$effectDescription')"
    }
}
