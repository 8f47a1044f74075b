/*
 * Reads and writes headset preset rows through the DAO returned by AstroScorpiusDatabase for a
 * given instance. Constructing the repository stores the database in a companion field, and every
 * static write method reads that field. So a repository must be built before any static write is
 * called, or the uninitialized lateinit field throws. Each write runs its DAO call in a new
 * AsyncTask and returns at once, with no result or completion signal. Most reads return LiveData
 * from the DAO; two return plain values straight from the calling thread.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.repository

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

class ROHeadphoneRepository(context: Context) {

    companion object {
        /**
         * Shared by all instances and every static method; each repository constructor reassigns
         * it.
         */
        lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        fun insertHeadsetPresetData(headsetPreset: RogueOneHeadsetPreset) {
            // Fire-and-forget: the caller cannot tell when the insert finishes or whether it
            // failed.
            object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // The !! means a null DAO throws on the background thread instead of skipping
                    // the write.
                    database.rougeOneHeadsetPresetDao()!!.insertHeadsetPresetData(headsetPreset)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun insertAllHeadsetPresetData(headsetPreset: List<RogueOneHeadsetPreset>) {
            object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // toMutableList builds a new list, so the DAO receives a MutableList even when
                    // the caller passes a read-only list.
                    database.rougeOneHeadsetPresetDao()!!.insertAllHeadsetPresetData(headsetPreset.toMutableList())
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetEQInfoData(headsetPreset: RogueOneHeadsetPreset) {
            object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // With ?. a null DAO makes this update a silent no-op, unlike the inserts and
                    // the delete, which use !!.
                    database.rougeOneHeadsetPresetDao()?.updateHeadphonePreset(headsetPreset)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateActiveHeadSetEQInfoData(previous: Int, current: Int, instance: Int) {
            object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // Passes previous and current on to the DAO so it can update the active EQ
                    // marker for this instance in one call.
                    database.rougeOneHeadsetPresetDao()
                        ?.updateEQIDOnActiveHeadsetPreset(previous, current, instance)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAdvanceHeadSetEQInfoData(preset: Int, isAdvance: Boolean, instance: Int) {
            object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    database.rougeOneHeadsetPresetDao()
                        ?.updateAdvanceHeadsetPreset(preset, isAdvance, instance)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun deleteEQPresetData(presetId: Int, eqInstance: Int) {
            object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    database.rougeOneHeadsetPresetDao()!!.deleteEQPreset(presetId, eqInstance)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAllEQPresetData(headsetEqPresetList: List<RogueOneHeadsetPreset>){
            object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    database.rougeOneHeadsetPresetDao()?.updateAllEQPreset(headsetEqPresetList)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAdvanceHeadsetPresetNoiseGate(preset: Int, noiseGate: Int, instance: Int) {
            object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    database.rougeOneHeadsetPresetDao()
                        ?.updateAdvanceHeadsetPresetNoiseGate(preset, noiseGate, instance)
                    return null
                }
            }.execute()
        }
    }

    /**
     * Taken once in init, so every observer of this repository shares one LiveData.
     */
    val maxEQProfileID: LiveData<Int>?

    init {
        // Must run before the DAO lookup below and before any static write, since all of them read
        // this field.
        database = AstroScorpiusDatabase.getInstance(context)
        val rougeOneHeadsetPresetDao = database.rougeOneHeadsetPresetDao()!!
        maxEQProfileID = rougeOneHeadsetPresetDao.getMaxEQProfileID()
    }

    fun getAllROHeadphoneData(instance: Int): LiveData<List<RogueOneHeadsetPreset>> {
        return database.rougeOneHeadsetPresetDao()!!.getallheadsetPresetData(instance)
    }

    fun getActiveROHeadphone(instance: Int): LiveData<RogueOneHeadsetPreset> {
        return database.rougeOneHeadsetPresetDao()!!.getheadphoneActive(instance)
    }

    /**
     * Returns the row directly rather than as LiveData, so the query runs on whatever thread calls
     * it.
     */
    fun getActiveROHeadset(instance: Int): RogueOneHeadsetPreset {
        return database.rougeOneHeadsetPresetDao()!!.getActiveHeadset(instance)
    }

    fun getHeadsetPreserId(instance: Int, eqindex: Int): LiveData<Int> {
        return database.rougeOneHeadsetPresetDao()!!.getHeadsetPresetID(instance, eqindex)
    }

    fun getHeadphonebyEqIndex(presetId: Int): LiveData<RogueOneHeadsetPreset> {
        return database.rougeOneHeadsetPresetDao()!!.getHeadphonebyEqIndex(presetId)
    }

    /**
     * Synchronous like getActiveROHeadset; checkDBIsEmpty below is the observable form of the same
     * kind of check.
     */
    fun checkIsEmpty(): Boolean {
        return database.rougeOneHeadsetPresetDao()!!.isEmpty()
    }

    fun checkDBIsEmpty(): LiveData<Boolean> {
        return database.rougeOneHeadsetPresetDao()!!.isROHeadsetDbEmpty()
    }

    fun getmaxCustomPresetPosition(instance: Int): LiveData<Int> {
        return database.rougeOneHeadsetPresetDao()!!.maxCustomPresetPosition(instance)
    }

    fun getmaxCustomPresetEqIndex(instance: Int): LiveData<Int> {
        return database.rougeOneHeadsetPresetDao()!!.maxCustomPresetEqIndex(instance)
    }
}
