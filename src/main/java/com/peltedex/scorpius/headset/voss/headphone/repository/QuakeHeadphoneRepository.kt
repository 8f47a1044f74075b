/*
 * Gives access to stored headset presets through the DAO of AstroScorpiusDatabase. The instance
 * getters return LiveData, or a direct value for the two synchronous checks. The static companion
 * methods each run a single insert, update or delete on an AsyncTask background thread.
 * Constructing any instance stores the database in a companion field that those static writers
 * also use, so at least one repository must exist before a write is requested.
 */
package com.peltedex.scorpius.headset.voss.headphone.repository

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import timber.log.Timber

class QuakeHeadphoneRepository(context: Context) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this must stay
     * above maxEQProfileID, whose initializer reads the lateinit field. Each new instance
     * reassigns the shared field.
     */
    init {
        database = AstroScorpiusDatabase.getInstance(context)
    }
    fun getAllQuakeHeadphoneData(): LiveData<List<QuakeHeadsetPreset>> {
        // The !! throws NullPointerException if the DAO accessor returns null, and so does every
        // getter below that uses it.
        return database.quakeHeadsetPresetDao()!!.getallheadsetPresetData()
    }
    fun getActiveQuakeHeadphone(): LiveData<QuakeHeadsetPreset>{
        return database.quakeHeadsetPresetDao()!!.getheadphoneActive()
    }
    fun getActiveROHeadset(): QuakeHeadsetPreset?{
        // Returns the row directly instead of through LiveData, so the caller gets one snapshot
        // that does not update when the table changes.
        return database.quakeHeadsetPresetDao()!!.getActiveHeadset()
    }
    fun getHeadsetPreserId(eqindex:Int):LiveData<Int>{
        return database.quakeHeadsetPresetDao()!!.getHeadsetPresetID(eqindex)
    }
    fun getHeadsetPreset(eqindex:Int):LiveData<QuakeHeadsetPreset>{
        return database.quakeHeadsetPresetDao()!!.getHeadsetPreset(eqindex)
    }
    fun getHeadphonebyEqIndex(presetId:Int): LiveData<QuakeHeadsetPreset> {
        return database.quakeHeadsetPresetDao()!!.getHeadphonebyEqIndex(presetId)
    }
    fun getDefaultHeadphone():LiveData<QuakeHeadsetPreset>{
        return database.quakeHeadsetPresetDao()!!.getDefaultHeadphone()
    }
    fun checkIsEmpty():Boolean{
        // Synchronous counterpart of checkDBIsEmpty, which delivers its answer through LiveData
        // instead.
        return database.quakeHeadsetPresetDao()!!.isEmpty()

    }
    fun checkDBIsEmpty():LiveData<Boolean>{
        return database.quakeHeadsetPresetDao()!!.isROHeadsetDbEmpty()

    }
    /**For Custom preset max position and maxID [Start]*/
    fun getmaxCustomPresetPosition(): LiveData<Int>?{
        // Uses a safe call, so a null DAO makes this return null instead of throwing as the !!
        // getters above do.
        return database.quakeHeadsetPresetDao()?.maxCustomPresetPosition()
    }
    fun getmaxCustomPresetID(): LiveData<Int>?{
        return database.quakeHeadsetPresetDao()?.maxCustomPresetID()
    }
    /**For Custom preset max position and maxID [End]*/
    val maxEQProfileID: LiveData<Int>? = database.quakeHeadsetPresetDao()!!.getMaxEQProfileID()

    companion object {
        // Shared by all instances and the static writers; reading it before any constructor has
        // run throws UninitializedPropertyAccessException.
        private lateinit var database: AstroScorpiusDatabase


        //region INSERT

        @JvmStatic
        fun insertHeadsetPresetData(headsetPreset: QuakeHeadsetPreset?)
        {
            // Each call builds a one-off anonymous task, and execute returns before the write
            // finishes, so results should be read through the LiveData getters instead of right
            // after the call.
            @SuppressLint("StaticFieldLeak")
            val insertAsyncTask = object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {

                    // A null preset is only dereferenced here, so it throws on the background
                    // thread rather than in the caller.
                    database.quakeHeadsetPresetDao()!!.insertHeadsetPresetData(headsetPreset!!)
                    return null
                }
            }
            insertAsyncTask.execute()
        }

        @JvmStatic
        fun insertAllHeadsetPresetData(headsetPreset: MutableList<QuakeHeadsetPreset>?) {
            @SuppressLint("StaticFieldLeak")
            val insertAsyncTaskList = object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // Logs the list size, or null when the list itself is null, just before the !!
                    // below would throw for that null list.
                    Timber.w("List Inserting info DB Voss => %s",headsetPreset?.size)
                    database.quakeHeadsetPresetDao()!!.insertAllHeadsetPresetData(headsetPreset!!)
                    return null;
                }
            }
            insertAsyncTaskList.execute()
        }

        //endregion

        //region UPDATE

        @JvmStatic
        fun updateHeadSetEQInfoData(headsetPreset: QuakeHeadsetPreset?)
        {
            @SuppressLint("StaticFieldLeak")
            val insertAsyncTask = object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // The safe call skips the update when the DAO is null, but a null preset still
                    // throws through !!.
                    database.quakeHeadsetPresetDao()?.updateHeadphonePreset(headsetPreset!!)
                    return null
                }
            }
            insertAsyncTask.execute()
        }

        @JvmStatic
        fun updateActiveHeadSetEQInfoData(current: Int)
        {
            @SuppressLint("StaticFieldLeak")
            val insertAsyncTask = object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // The current value is passed to the DAO unchanged, with no range check here.
                    database.quakeHeadsetPresetDao()?.updateEQIDOnActiveHeadsetPreset(current)
                    return null
                }
            }
            insertAsyncTask.execute()
        }

        @JvmStatic
        fun updateActiveDeafultHeadSetEQInfoData()
        {
            @SuppressLint("StaticFieldLeak")
            val insertAsyncTask = object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // Takes no argument; which row the DAO method changes is decided entirely
                    // inside the DAO.
                    database.quakeHeadsetPresetDao()?.updateEQIDOnActiveDefaultHeadsetPreset()
                    return null
                }
            }
            insertAsyncTask.execute()
        }

        @JvmStatic
        fun updateAdvanceHeadSetEQInfoData(preset:Int,isAdvance:Boolean)
        {
            @SuppressLint("StaticFieldLeak")
            val insertAsyncTask = object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // The preset number and flag go to the DAO unchanged; a null DAO makes this a
                    // no-op.
                    database.quakeHeadsetPresetDao()?.updateAdvanceHeadsetPreset(preset,isAdvance)
                    return null
                }
            }
            insertAsyncTask.execute()
        }





        @JvmStatic
        fun deleteEQPresetData(presetId: Int){
            @SuppressLint("StaticFieldLeak")
            val insertAsyncTask = object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // Unlike the update methods, this uses !!, so a null DAO throws on the
                    // background thread.
                    database.quakeHeadsetPresetDao()!!.deleteEQPreset(presetId)
                    return null
                }
            }
            insertAsyncTask.execute()



        }

        @JvmStatic
        fun updateAllEQPresetData(headsetEqPresetList: List<QuakeHeadsetPreset>?){

            @SuppressLint("StaticFieldLeak")
            val insertAsyncTask = object : AsyncTask<Void, Void, Void>() {

                override fun doInBackground(vararg params: Void): Void? {
                    // A null list throws, while a null DAO skips the whole batch without error.
                    database.quakeHeadsetPresetDao()?.updateAllEQPreset(headsetEqPresetList!!)
                    return null
                }
            }
            insertAsyncTask.execute()


        }






        //endregion




    }
}
