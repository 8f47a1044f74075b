/*
 * Holds one equalizer band of a preset (frequency, gain and Q, plus row and preset ids) along with
 * its table's column names. equals and hashCode cover the ids, band number and values; compareTo
 * orders by band number alone; doValuesEqual compares only the rounded values. overwrite and copy
 * move values between bands without carrying the row id.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph

import android.util.Log
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * A class that represents an EQ band in a preset
 */
data class PresetBand(
    var _id: Long = 0,
    var userPresetId: Long = 0,
    var discoverPresetId: Long = 0,
    var bandNumber: Int = 0,
    var hz: Float = 0f,
    var db: Float = 0f,
    var q: Float = 0f,
    val NUMBER_REQUIRED: Int = 10
) : Serializable, Comparable<PresetBand> {
    /**
     * Floats are compared with compareTo, so two NaN values count as equal and 0.0 differs from
     * -0.0. NUMBER_REQUIRED takes no part in equality.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as PresetBand
        return if (_id != that._id) false else if (bandNumber != that.bandNumber) false else if (that.hz.compareTo(
                hz
            ) != 0
        ) false else if (that.db.compareTo(
                db
            ) != 0
        ) false else if (that.q.compareTo(
                q
            ) != 0
        ) false else if (userPresetId != that.userPresetId) false else discoverPresetId == that.discoverPresetId
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half.
        var result = (_id xor (_id ushr 32)).toInt()
        result = 31 * result + userPresetId.hashCode()
        result = 31 * result + discoverPresetId.hashCode()
        result = 31 * result + bandNumber
        // Zero hashes to 0, and so does -0f because it is equal to 0f under !=. Any other value
        // uses its raw bits.
        result = 31 * result + if (hz != 0f) hz.toBits() else 0
        result = 31 * result + if (db != 0f) db.toBits() else 0
        result = 31 * result + if (q != 0f) q.toBits() else 0

        return result
    }



    fun overwrite(updatedPresetBand: PresetBand) {
        // Only a band with the same band number is taken over. Otherwise the values stay unchanged
        // and an error is logged.
        if (bandNumber == updatedPresetBand.bandNumber) {
            //Only keep the DB, Q and Hz
            db = updatedPresetBand.db
            hz = updatedPresetBand.hz
            q = updatedPresetBand.q
        } else {
            Log.e(
                "PresetBand", "Could not overwrite band " + bandNumber
                        + " with preset band " + updatedPresetBand.bandNumber
            )
        }
    }

    override fun toString(): String {
        return ("PresetBand{" +
                "userPresetId=" + userPresetId +
                ", discoverPresetId=" + discoverPresetId +
                ", bandNumber=" + bandNumber +
                ", hz=" + hz +
                ", db=" + db +
                ", q=" + q +
                '}')
    }

    fun copy(): PresetBand {
        // The copy gets row id 0 but keeps the preset ids, band number and values. NUMBER_REQUIRED
        // falls back to its default of 10.
        return PresetBand(0,   userPresetId, discoverPresetId,bandNumber,  hz, db, q)
    }

    /**
     * Because ordering uses only the band number, compareTo can return 0 for bands that equals
     * treats as different.
     */
    override fun compareTo(other: PresetBand): Int {
        return bandNumber.compareTo(other.bandNumber)
    }

    /**
     * For example, hz 999.6 and 1000.4 both round to 1000 and match, while db 2.5 and 2.4 round to
     * 3 and 2 and do not.
     */
    fun doValuesEqual(band: PresetBand): Boolean {
        //Hz is compared rounded to a whole number
        if (band.hz.roundToInt().compareTo(hz.roundToInt()) != 0) return false

        //Db is compared rounded to a whole number
        if (band.db.roundToInt().compareTo(db.roundToInt()) != 0) return false

        //Q is compared rounded to two decimal places
        return NumericUtil.roundFloatToTwoDecimalPlaces(band.q).compareTo(
            NumericUtil.roundFloatToTwoDecimalPlaces(
                q
            )
        ) == 0
    }

    companion object Column {
        const val TABLE_NAME: String = "preset_band"
        const val ID: String = "_id"
        const val USER_PRESET_ID: String = "user_preset_id"
        const val DISCOVER_PRESET_ID: String = "discover_preset_id"
        const val BAND_NUMBER: String = "band_number"
        const val HZ: String = "hz"
        const val DB: String = "db"
        const val Q: String = "q"
        const val NO_OF_BANDS: Int = 10
    }
}
