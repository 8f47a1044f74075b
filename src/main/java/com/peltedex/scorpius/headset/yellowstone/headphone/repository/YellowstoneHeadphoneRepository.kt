/*
 * Wraps the preset DAO from the shared AstroScorpiusDatabase. Reads hand back the DAO's LiveData
 * or plain values directly. Every write in the companion object runs its DAO call inside an
 * AsyncTask and returns at once, with no result or error passed back. The database reference lives
 * in the companion object and only the constructor sets it, so a repository must be built before
 * any static write is called. Many calls take an instance flag in which 1 selects a BT variant of
 * a DAO member and other values select an LS variant, though two writers act only on exactly 1 or
 * 0.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.repository

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import androidx.lifecycle.LiveData

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

import timber.log.Timber

/**
 * Each construction reassigns the shared companion database from the given context, so all
 * instances and static writers use whatever the most recent constructor call stored.
 */
class YellowstoneHeadphoneRepository(context: Context) {
    /**
     * Fetched from the DAO once, during init. The same LiveData object is then held for this
     * repository's lifetime instead of being requested per call.
     */
    val maxEQProfileID: LiveData<Int>

    init {
        database = AstroScorpiusDatabase.getInstance(context)
        maxEQProfileID = database.yellowstoneHeadphonePresetDao()!!.maxEQProfileID
    }

    fun getAllYsHeadphoneData(): LiveData<List<YellowstoneHeadphonePreset>> {
        Timber.d("Dual eq repo, YS DB getAllYsHeadphoneData")
        return database.yellowstoneHeadphonePresetDao()!!.getallheadsetPresetData()

    }

    /**
     * Instance 1 returns the BT active query. Any other value, for example 0 or 2, falls through
     * to the LS query.
     */
    fun getActiveYsHeadphone(instance: Int) : LiveData<YellowstoneHeadphonePreset> {
        Timber.d("Dual eq repo, YS DB getActiveYsHeadphone")
        var YSHeadphoneData: LiveData<YellowstoneHeadphonePreset>

        if (instance == 1) {
            YSHeadphoneData = database.yellowstoneHeadphonePresetDao()!!.bTHeadphoneActive
        }
        else {
            YSHeadphoneData = database.yellowstoneHeadphonePresetDao()!!.lSHeadphoneActive
        }

        return YSHeadphoneData
    }

    /**
     * Uses the same instance split as getActiveYsHeadphone, but passes presetId to the BT or LS
     * specific lookup.
     */
    fun getYsHeadphoneByIndex(instance: Int, presetId: Int) : LiveData<YellowstoneHeadphonePreset> {
        Timber.d("Dual eq repo, YS DB getActiveYsHeadphone")
        var preset: LiveData<YellowstoneHeadphonePreset>
        if(instance == 1) {
            preset = database.yellowstoneHeadphonePresetDao()!!.getBTHeadphoneActivePreset(presetId)

        } else {
            preset = database.yellowstoneHeadphonePresetDao()!!.getLSHeadphoneActivePreset(presetId)
        }
        return preset
    }

    /**
     * Returns a plain nullable preset rather than LiveData, so the caller gets the value directly
     * instead of observing it.
     */
    fun getActiveROHeadset(): YellowstoneHeadphonePreset?{
        return database.yellowstoneHeadphonePresetDao()!!.activeHeadset
    }

    fun getHeadsetPreserId(eqindex: Int): LiveData<Int>{
        return database.yellowstoneHeadphonePresetDao()!!.getHeadsetPresetID(eqindex)
    }

    fun getHeadsetPreset(eqindex: Int): LiveData<YellowstoneHeadphonePreset>{
        return database.yellowstoneHeadphonePresetDao()!!.getHeadsetPreset(eqindex)
    }

    fun getHeadphonebyEqIndex(presetId: Int): LiveData<YellowstoneHeadphonePreset> {
        Timber.d("Dual eq repo, getHeadphonebyEqIndex")
        return database.yellowstoneHeadphonePresetDao()!!.getHeadphonebyEqIndex(presetId)
    }

    fun getDefaultHeadphone(): LiveData<YellowstoneHeadphonePreset> {
        Timber.d("Dual eq repo, getDefaultHeadphone")
        return database.yellowstoneHeadphonePresetDao()!!.defaultHeadphone
    }

    /**
     * Returns a plain Boolean from the DAO's isEmpty. checkDBIsEmpty below instead returns
     * LiveData from a different DAO member, isROHeadsetDbEmpty.
     */
    fun checkIsEmpty(): Boolean {
        Timber.d("Dual eq repo, checkIsEmpty")
        return database.yellowstoneHeadphonePresetDao()!!.isEmpty
    }

    fun checkDBIsEmpty(): LiveData<Boolean> {
        return database.yellowstoneHeadphonePresetDao()!!.isROHeadsetDbEmpty
    }

    /**
     * The ?. chain makes a null DAO produce null here, whereas the !! readers above would throw a
     * NullPointerException.
     */
    fun getmaxCustomPresetPosition(): LiveData<Int>? {
        Timber.d("Dual eq repo, YS DB getmaxCustomPresetPosition")
        return database?.yellowstoneHeadphonePresetDao()?.maxCustomPresetPosition()
    }

    fun getmaxCustomPresetID(): LiveData<Int>? {
        Timber.d("Dual eq repo, YS DB getmaxCustomPresetID")
        return database?.yellowstoneHeadphonePresetDao()?.maxCustomPresetID()
    }

    /**
     * A non-LiveData counterpart of getmaxCustomPresetID. It yields null when the DAO is null.
     */
    fun getmaxCustomPresetIDValue(): Int? {

        return database?.yellowstoneHeadphonePresetDao()?.maxCustomPresetIDValue()
    }

    companion object {

        /**
         * Shared by every repository instance and by all static writers. Reading it before any
         * constructor has run throws UninitializedPropertyAccessException.
         */
        lateinit var database: AstroScorpiusDatabase
        @JvmStatic
        fun insertHeadsetPresetData(headsetPreset: YellowstoneHeadphonePreset?) {
            Timber.d("Dual eq repo, YS DB insertHeadsetPresetData, $headsetPreset")
            // execute() queues the task on AsyncTask's default serial executor. Writes submitted
            // from this object therefore run one at a time in call order, off the caller's thread.
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database!!.yellowstoneHeadphonePresetDao()!!.insertHeadsetPresetData(headsetPreset)
                    return null
                }
            }.execute()
        }


        @JvmStatic
        fun insertAllHeadsetPresetData(headsetPreset: MutableList<YellowstoneHeadphonePreset>?) {
            Timber.d("Dual eq repo, YS DB insertAllHeadsetPresetData, headsetPreset: $headsetPreset")
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    Timber.w("List Inserting info DB Voss => %s", headsetPreset?.size)
                    // A null list is not rejected by the caller. The !! throws a
                    // NullPointerException inside the background task instead.
                    database!!.yellowstoneHeadphonePresetDao()!!.insertAllHeadsetPresetData(headsetPreset!!)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetEQInfoData(headsetPreset: YellowstoneHeadphonePreset?) {
            Timber.d("Dual eq repo, YS DB updateHeadSetEQInfoData, headsetPreset: $headsetPreset")
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    // If the DAO is null, the ?. chain skips the update without any error. A null
                    // preset still throws from !!, but only when the DAO exists, and the throw
                    // happens on the background thread.
                    database?.yellowstoneHeadphonePresetDao()?.updateHeadphonePreset(headsetPreset!!)
                    return null
                }
            }.execute()
        }
        @JvmStatic
        fun updateActiveHeadSetEQInfoData(previous:Int, current: Int, instance: Int, allPresets: MutableList<YellowstoneHeadphonePreset>) {
            Log.d("Profile", "Dual eq repo, updateActiveHeadSetEQInfoData, previous: $previous, current:$current, instance: $instance}")
            Timber.d("YS DB updateActiveHeadSetEQInfoData")
           object : AsyncTask<Void, Void, Void>() {
               override fun doInBackground(vararg params: Void?): Void? {
                   if(instance == 1) {
                       Timber.d("dual eq, updateActiveHeadSetEQInfoData, BT: $current")
                       database?.yellowstoneHeadphonePresetDao()?.updateEQIDOnActiveHeadsetPresetForBT(current)
                   } else if (instance == 0){
                       Timber.d("dual eq, updateActiveHeadSetEQInfoData, LS: $current")
                       database?.yellowstoneHeadphonePresetDao()?.updateEQIDOnActiveHeadsetPresetForLS(current)
                   }
                   return null
               }

           }.execute()
        }
        @JvmStatic
        fun updateActiveDeafultHeadSetEQInfoData(instance: Int) {
            Timber.d("Dual eq repo, YS DB updateActiveDeafultHeadSetEQInfoData, instance: $instance")
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    Timber.d("updateActiveDeafultHeadSetEQInfoData instance: $instance")
                    if(instance == 1) {
                        database?.yellowstoneHeadphonePresetDao()?.updateEQIDOnActiveDefaultHeadsetPresetForBT()
                    } else if (instance == 0){
                        database?.yellowstoneHeadphonePresetDao()?.updateEQIDOnActiveDefaultHeadsetPresetForLS()
                    }
                    return null
                }

            }.execute()
        }

        @JvmStatic
        fun updateAdvanceHeadSetEQInfoData(preset: Int, isAdvance: Boolean) {
            Timber.d("Dual eq repo, YS DB updateAdvanceHeadSetEQInfoData, preset: $preset")
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database?.yellowstoneHeadphonePresetDao()?.updateAdvanceHeadsetPreset(preset, isAdvance)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun deleteEQPresetData(presetId:Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?):  Void? {
                    database!!.yellowstoneHeadphonePresetDao()!!.deleteEQPreset(presetId)
                    return null
                }

            }.execute()
        }

        @JvmStatic
        fun updateAllEQPresetData(headsetEqPresetList: List<YellowstoneHeadphonePreset>?) {
            Log.d("Dual eq repo", "updateAllEQPresetData, headsetEqPresetList: $headsetEqPresetList")
            Timber.d("YS DB updateAllEQPresetData")
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database?.yellowstoneHeadphonePresetDao()?.updateAllEQPreset(headsetEqPresetList!!)
                    return null
                }

            }.execute()
        }

        @JvmStatic
        fun updateDeActiveHeadSetEQInfoData(instance: Int, presetId:Int) {
            Timber.d("YS_Profile, YS DB updateDeActiveHeadSetEQInfoData, preset: $presetId")
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    Timber.d("Dual eq repo, YS DB getActiveYsHeadphone")
                    if (instance == 1) {
                        database.yellowstoneHeadphonePresetDao()!!.updateEQIDOnDeActiveHeadsetPresetForBT(presetId)
                    } else {
                        database.yellowstoneHeadphonePresetDao()!!.updateEQIDOnDeActiveHeadsetPresetForLS(presetId)
                    }
                    return null
                }
            }.execute()
        }

        fun updateDeActiveToActiveHeadSetEQInfoData(instance: Int, presetId: Int) {
            Timber.d("YS_Profile, YS DB updateDeActiveHeadSetEQInfoData, preset: $presetId")
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    Timber.d("Dual eq repo, YS DB getActiveYsHeadphone")
                    if (instance == 1) {
                        database.yellowstoneHeadphonePresetDao()!!.updateEQIDOnDeActiveToActiveHeadsetPresetForBT(presetId)
                    } else {
                        database.yellowstoneHeadphonePresetDao()!!.updateEQIDOnDeActiveToActiveHeadsetPresetForLS(presetId)
                    }
                    return null
                }
            }.execute()

        }


    }




}
