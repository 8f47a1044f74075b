/*
 * Gives access to the stored Voss headset presets through the DAO of AstroScorpiusDatabase.
 * Instance getters pass straight through to the DAO, and most of them return LiveData. The static
 * write methods in the companion each start a fresh AsyncTask so the DAO call runs off the calling
 * thread. All of them share one companion-held database reference, which the constructor sets, so
 * no static write works until at least one repository has been built.
 */
package com.peltedex.scorpius.headset.voss.headphone.repository

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import timber.log.Timber

class VossHeadphoneRepository(context: Context) {

    /**
     * Fetched once in init and handed out by getMaxEQProfileID, so every caller observes this same
     * LiveData instead of starting a new query.
     */
    private val maxEQProfileID: LiveData<Int>


    init {
        // Writes the shared companion field, so each new instance replaces the reference that all
        // instances and static methods use.
        database = AstroScorpiusDatabase.getInstance(context)

        maxEQProfileID = database.vossHeadsetPresetDao()!!.getMaxEQProfileID()
    }

    fun getAllVossHeadphoneData(): LiveData<List<VossHeadsetPreset>> {
        return database.vossHeadsetPresetDao()!!.getallheadsetPresetData()
    }

    fun getActiveVossHeadphone(): LiveData<VossHeadsetPreset> {
        return database.vossHeadsetPresetDao()!!.getheadphoneActive()
    }

    /**
     * Returns the preset itself rather than LiveData, so the caller receives it on its own thread
     * with no observer involved.
     */
    fun getActiveROHeadset(): VossHeadsetPreset? {
        return database.vossHeadsetPresetDao()!!.getActiveHeadset()
    }

    fun getHeadsetPreserId(eqindex: Int): LiveData<Int> {
        return database.vossHeadsetPresetDao()!!.getHeadsetPresetID(eqindex)
    }

    fun getHeadsetPreset(eqindex: Int): LiveData<VossHeadsetPreset> {
        return database.vossHeadsetPresetDao()!!.getHeadsetPreset(eqindex)
    }

    fun getHeadphonebyEqIndex(presetId: Int): LiveData<VossHeadsetPreset> {
        return database.vossHeadsetPresetDao()!!.getHeadphonebyEqIndex(presetId)
    }

    fun getDefaultHeadphone(): LiveData<VossHeadsetPreset> {
        return database.vossHeadsetPresetDao()!!.getDefaultHeadphone()
    }

    /**
     * One-shot Boolean result, while checkDBIsEmpty below gives an observable LiveData answer
     * instead.
     */
    fun checkIsEmpty() : Boolean {
        return database.vossHeadsetPresetDao()!!.isEmpty()
    }

    fun checkDBIsEmpty() : LiveData<Boolean> {
        return database.vossHeadsetPresetDao()!!.isROHeadsetDbEmpty()
    }

    companion object {
        /**
         * lateinit, so calling any companion method before the first constructor runs throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        fun insertAllHeadsetPresetData(headsetPreset: List<VossHeadsetPreset>?) {
            // execute() with no executor argument queues the task on AsyncTask's default serial
            // executor, so writes from this companion run in the order they were called.
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    // Logs the list size first, so a null list is logged as null before the !!
                    // below throws on the background thread.
                    Timber.w("List Inserting info DB Voss => %s", headsetPreset?.size)
                    // The list is copied into a MutableList before insertion, so later changes to
                    // the caller's list do not reach the DAO call.
                    database.vossHeadsetPresetDao()!!.insertAllHeadsetPresetData(headsetPreset!!.toMutableList())
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun insertHeadsetPresetData(headsetPreset: VossHeadsetPreset?) {
            object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.vossHeadsetPresetDao()!!.insertHeadsetPresetData(headsetPreset!!)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun deleteEQPresetData(presetId: Int) {
            object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.vossHeadsetPresetDao()!!.deleteEQPreset(presetId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetEQInfoData(headsetPreset: VossHeadsetPreset?) {

            object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?) : Void? {
                    // Uses a safe call on the DAO, unlike the insert and delete methods, so a null
                    // DAO skips the update and headsetPreset!! is never evaluated.
                    database.vossHeadsetPresetDao()?.updateHeadphonePreset(headsetPreset!!)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateActiveHeadSetEQInfoData(current: Int) {
            object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?) : Void? {
                    // current is forwarded unchanged as the new value for the active preset's EQ
                    // ID.
                    database.vossHeadsetPresetDao()?.updateEQIDOnActiveCurrentHeadsetPreset(current)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateActiveDeafultHeadSetEQInfoData() {
            object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    // Takes no arguments, so which value becomes the default is decided inside the
                    // DAO query.
                    database.vossHeadsetPresetDao()?.updateEQIDOnActiveDefaultHeadsetPreset()
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAdvanceHeadSetEQInfoData(preset: Int, isAdvance: Boolean){
            object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?) : Void? {
                    database.vossHeadsetPresetDao()?.updateAdvanceHeadsetPreset(preset, isAdvance)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAllEQPresetData(headsetEqPresetList: List<VossHeadsetPreset>?) {
            object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.vossHeadsetPresetDao()?.updateAllEQPreset(headsetEqPresetList!!)
                    return null
                }
            }.execute()
        }
    }

    /**
     * Returns null when the DAO is null, so callers must handle a missing LiveData as well as an
     * empty one.
     */
    fun getmaxCustomPresetPosition() :  LiveData<Int>? {
        return database.vossHeadsetPresetDao()?.maxCustomPresetPosition()
    }

    fun getmaxCustomPresetID() :  LiveData<Int>? {
        return database.vossHeadsetPresetDao()?.maxCustomPresetID()
    }

    /**
     * Plain value instead of LiveData, for callers that need the number at once, such as when
     * picking a new ID.
     */
    fun getmaxCustomPresetIDValue() :  Int? {
        return database.vossHeadsetPresetDao()?.maxCustomPresetIDValue()
    }


    /**
     * Returns the LiveData cached in init without running the query again.
     */
    fun getMaxEQProfileID() : LiveData<Int> {
        return maxEQProfileID
    }
}
