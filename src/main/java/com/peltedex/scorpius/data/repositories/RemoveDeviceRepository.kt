/*
 * Wipes every table of the app database in the background.
 */
package com.peltedex.scorpius.data.repositories

import android.content.Context
import android.os.AsyncTask

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase

// This repository clears all tables of the database.
class RemoveDeviceRepository(context: Context?) {


    companion object {

        /**
         * Shared by all instances and set by each constructor, so clearDatabase always finds it
         * initialized.
         */
        lateinit var database: AstroScorpiusDatabase
    }

    init {
        database = AstroScorpiusDatabase.getInstance(context!!)!!
    }

    fun clearDatabase() {
        // The caller returns before the tables are empty, because clearAllTables runs on
        // AsyncTask's background thread.
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? {
                database.clearAllTables()
                return null
            }
        }.execute()
    }

}
