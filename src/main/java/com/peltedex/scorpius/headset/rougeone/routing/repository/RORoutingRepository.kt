/*
 * Reads and writes routing presets in Room through one DAO. The instance getters return that DAO's
 * LiveData queries. Each companion writer starts an AsyncTask whose background step makes a single
 * DAO call. The writer returns before the write is done, and the tasks run on AsyncTask's default
 * serial executor in call order. Every member goes through the shared companion database field,
 * which is assigned only in init, so a repository must be built before any writer is called.
 */
package com.peltedex.scorpius.headset.rougeone.routing.repository

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset

class RORoutingRepository(context: Context) {

    companion object {
        /**
         * Set when a repository is constructed; the static writers use it.
         */
        lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        fun insertHeadsetPresetData(headsetRoutingPreset: RogueOneHeadsetRoutingPreset?) {
            // A null preset is dropped without starting a task. The other writers take non-null
            // types, so they always queue their call.
            if (headsetRoutingPreset == null) return
            object : AsyncTask<Void, Void, Void>() {
                /**
                 * Runs off the main thread. It returns null to fit the Void result, and nothing is
                 * posted back to the caller.
                 */
                override fun doInBackground(vararg params: Void): Void? {
                    database.rogueOneHeadsetRoutingPresetDao()
                        .insertHeadsetRoutingPresetData(headsetRoutingPreset)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetEQInfoData(headsetRoutingPreset: RogueOneHeadsetRoutingPreset) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.rogueOneHeadsetRoutingPresetDao()
                        .updateHeadphoneRoutingPreset(headsetRoutingPreset)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun deleteEQPresetData(presetId: Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.rogueOneHeadsetRoutingPresetDao().deleteRoutingPreset(presetId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAllEQPresetData(presetList: List<RogueOneHeadsetRoutingPreset>) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.rogueOneHeadsetRoutingPresetDao().updateAllRoutingPreset(presetList)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateActiveROutingInfoData(previous: Int, current: Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.rogueOneHeadsetRoutingPresetDao()
                        .updateRoutingActiveHeadsetPreset(previous, current)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateInputOutInfoRouting(
            index: Int,
            outputId: Int,
            outputType: Int,
            outputGain: Int,
            outputMuteState: Int,
            inputInfo: String
        ) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.rogueOneHeadsetRoutingPresetDao().updateInputOutputInfoRoutingPreset(
                        index, outputId, outputType, outputGain, outputMuteState, inputInfo
                    )
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateActiveInputOutInfoRouting(
            presetID: Int,
            outputIndex: Int,
            outputGain: Int,
            outputMuteState: Int,
            inputInfo: String
        ) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.rogueOneHeadsetRoutingPresetDao()
                        .updateActiveInputOutputInfoRoutingPreset(
                            presetID, outputIndex, outputGain, outputMuteState, inputInfo
                        )
                    return null
                }
            }.execute()
        }
    }

    /**
     * Runs on every construction and reassigns the shared field. All instances and the companion
     * writers then use whichever database getInstance returned last.
     */
    init {
        database = AstroScorpiusDatabase.getInstance(context)
    }

    /**
     * Each getter asks the DAO again on every call and keeps no LiveData of its own.
     */
    fun getMaxRoutingProfileID(): LiveData<Int> {
        return database.rogueOneHeadsetRoutingPresetDao().getMaxRoutingProfileID()
    }

    fun getAllRORoutingData(): LiveData<List<RogueOneHeadsetRoutingPreset>> {
        return database.rogueOneHeadsetRoutingPresetDao().getAllHeadsetRoutingPresetData()
    }

    fun checkIsEmpty(): LiveData<Boolean> {
        return database.rogueOneHeadsetRoutingPresetDao().isEmpty()
    }

    fun getActiveROHeadphone(): LiveData<RogueOneHeadsetRoutingPreset> {
        return database.rogueOneHeadsetRoutingPresetDao().getRoutingActive()
    }

    fun getMaxCustomPresetPosition(): LiveData<Int> {
        return database.rogueOneHeadsetRoutingPresetDao().maxCustomPresetPosition()
    }
}
