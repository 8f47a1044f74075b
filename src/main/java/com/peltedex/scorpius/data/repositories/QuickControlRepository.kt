/*
 * Writes an edited headset mixer row back to the database off the main thread.
 */
package com.peltedex.scorpius.data.repositories

import android.content.Context
import android.os.AsyncTask

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.HeadsetMixer

class QuickControlRepository(context: Context?) {

    init {
        // Stores the database in a shared static field, so at least one instance must be built
        // before updateHeadsetMixerData, or database!! throws.
        database = AstroScorpiusDatabase.getInstance(context!!)
    }
    companion object {

        var database: AstroScorpiusDatabase? = null

        @JvmStatic
        fun updateHeadsetMixerData(headsetMixers: HeadsetMixer?) {
            object : AsyncTask<Void?, Void?, Void?>() {
                /**
                 * Runs on AsyncTask's background thread, and the caller is not told when it
                 * finishes.
                 */
                override fun doInBackground(vararg params: Void?): Void? {
                    database!!.headsetMixerDao()!!.update(headsetMixers)
                    return null
                }
            }.execute()
        }
    }
}
