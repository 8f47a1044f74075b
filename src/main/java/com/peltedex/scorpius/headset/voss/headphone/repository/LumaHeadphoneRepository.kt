/*
 * Gives access to stored headphone equalizer presets through a single preset DAO. Reads are
 * instance methods, most of them returning LiveData from the DAO. Writes are companion static
 * methods, and each one starts an AsyncTask that makes one DAO call in doInBackground. The
 * companion `database` is shared state that only the init block assigns, so a repository must be
 * constructed before any static write runs, or the lateinit read throws. Writes give no result or
 * callback, so callers learn of changes only through the LiveData queries.
 */
package com.peltedex.scorpius.headset.voss.headphone.repository

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import timber.log.Timber

class LumaHeadphoneRepository(context: Context) {

    companion object {
        /**
         * Holds one database for all instances; every new repository reassigns it from
         * getInstance.
         */
        lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        fun insertHeadsetPresetData(headsetPreset: LumaHeadphonePreset?) {
            // The `!!` on headsetPreset runs on the worker thread, so a null preset throws there
            // rather than at the caller.
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    database.lumaHeadphonePresetDao()!!.insertHeadsetPresetData(headsetPreset!!)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun insertAllHeadsetPresetData(headsetPreset: List<LumaHeadphonePreset>?) {
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    // The `?.` lets a null list log as null; the `!!` on the next line then
                    // throws.
                    Timber.w("List Inserting info DB Voss => %s",headsetPreset?.size)
                    database.lumaHeadphonePresetDao()!!.insertAllHeadsetPresetData(headsetPreset!!.toMutableList())
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetEQInfoData(headsetPreset: LumaHeadphonePreset?) {
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    // A null DAO makes this update do nothing, while the insert and delete writes
                    // throw through `!!` in that case.
                    database.lumaHeadphonePresetDao()?.updateHeadphonePreset(headsetPreset!!)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateActiveHeadSetEQInfoData(current: Int) {
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    // Passes `current` straight to the DAO, which decides how it marks the active
                    // preset.
                    database.lumaHeadphonePresetDao()
                        ?.updateEQIDOnActiveHeadsetPreset(current)
                    return null
                }
            }.execute()
        }
        @JvmStatic
        fun updateActiveDeafultHeadSetEQInfoData() {
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    database.lumaHeadphonePresetDao()?.updateEQIDOnActiveDefaultHeadsetPreset()
                    return null
                }
            }.execute()
        }
        /**
         * Two overloads share this name, and the type of the second argument picks one. A String
         * goes to the name update here, and a Boolean goes to the advance flag update below.
         */
        @JvmStatic
        fun updateAdvanceHeadSetEQInfoData(preset: Int, presetNae: String) {
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    database.lumaHeadphonePresetDao()
                        ?.updateEQNameHeadsetPreset(preset, presetNae)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAdvanceHeadSetEQInfoData(preset: Int, isAdvance: Boolean) {
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    database.lumaHeadphonePresetDao()
                        ?.updateAdvanceHeadsetPreset(preset, isAdvance)
                    return null
                }
            }.execute()
        }

        /**
         * The list is applied in one DAO call, and a null list throws inside doInBackground.
         */
        @JvmStatic
        fun updateAllEQPresetData(headsetEqPresetList: List<LumaHeadphonePreset>?) {
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    database.lumaHeadphonePresetDao()
                        ?.updateAllEQPreset(headsetEqPresetList!!)
                    return null
                }
            }.execute()
        }

        /**
         * Deletes by preset id through `!!`, so a null DAO fails on the worker thread.
         */
        @JvmStatic
        fun deleteEQPresetData(presetId: Int) {
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun doInBackground(vararg params: Void?): Void? {
                    database.lumaHeadphonePresetDao()!!
                        .deleteEQPreset(presetId)
                    return null
                }
            }.execute()
        }
    }

    /**
     * Fetched once in init and cached, so getMaxEQProfileID returns the same LiveData on every
     * call, while the other getters ask the DAO again each time.
     */
    private val maxEQProfileID: LiveData<Int>

    init {
        // This must come before the next line, which reads `database` to build the cached query.
        database = AstroScorpiusDatabase.getInstance(context)
        maxEQProfileID = database.lumaHeadphonePresetDao()!!.getMaxEQProfileID()
    }

    fun getAllLumaHeadphoneData(): LiveData<List<LumaHeadphonePreset>> {
        return database.lumaHeadphonePresetDao()!!.getallheadsetPresetData()
    }

    fun getActiveLumaHeadphone(): LiveData<LumaHeadphonePreset> {
        return database.lumaHeadphonePresetDao()!!.getheadphoneActive()
    }

    /**
     * Returns a plain value rather than LiveData, so the query runs on the calling thread.
     */
    fun getActiveROHeadset(): LumaHeadphonePreset? {
        return database.lumaHeadphonePresetDao()!!.getActiveHeadset()
    }

    fun getHeadsetPreserId(eqindex: Int): LiveData<Int> {
        return database.lumaHeadphonePresetDao()!!.getHeadsetPresetID(eqindex)
    }

    fun getHeadsetPreset(eqindex: Int): LiveData<LumaHeadphonePreset> {
        return database.lumaHeadphonePresetDao()!!.getHeadsetPreset(eqindex)
    }

    fun getHeadphonebyEqIndex(presetId: Int): LiveData<LumaHeadphonePreset> {
        return database.lumaHeadphonePresetDao()!!.getHeadphonebyEqIndex(presetId)
    }

    fun getDefaultHeadphone(): LiveData<LumaHeadphonePreset> {
        return database.lumaHeadphonePresetDao()!!.getDefaultHeadphone()
    }

    /**
     * Like getActiveROHeadset, this blocks the caller until the DAO answers.
     */
    fun checkIsEmpty(): Boolean {
        return database.lumaHeadphonePresetDao()!!.isEmpty()
    }

    fun checkDBIsEmpty(): LiveData<Boolean> {
        return database.lumaHeadphonePresetDao()!!.isROHeadsetDbEmpty()
    }

    /**
     * The result is null, not an empty LiveData, when the DAO is null.
     */
    fun getmaxCustomPresetPosition(): LiveData<Int>? {
        return database.lumaHeadphonePresetDao()?.maxCustomPresetPosition()
    }

    fun getmaxCustomPresetID(): LiveData<Int>? {
        return database.lumaHeadphonePresetDao()?.maxCustomPresetID()
    }
    /**
     * Runs on the calling thread and gives null if the DAO is null or returns no value.
     */
    fun getmaxCustomPresetIDValue(): Int? {
        return database.lumaHeadphonePresetDao()?.maxCustomPresetIDValue()
    }
    fun getMaxEQProfileID() : LiveData<Int>{
        return maxEQProfileID
    }

}
