/*
 * Gives the app access to stored RogueOneProfiles rows through the profile DAO of
 * AstroScorpiusDatabase. An instance exposes two LiveData queries: all profiles and the highest
 * profile id. The companion's static helpers run each insert, update or delete on its own
 * AsyncTask background thread. Building an instance also stores the database in the shared
 * companion field, so an ROProfileRepository must be constructed before any static helper is
 * called, or the lateinit field throws on first access. Writes are fire-and-forget and return
 * nothing to the caller.
 */
package com.peltedex.scorpius.headset.rougeone.profile.repository

import android.content.Context
import android.os.AsyncTask

import androidx.lifecycle.LiveData

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles

class ROProfileRepository(context: Context) {

    private val allHeadsetProfileData: LiveData<List<RogueOneProfiles>>
    /**
     * Both queries are made once in init, and the getters hand back these same LiveData objects on
     * every call.
     */
    private val maxHeadsetProfileId: LiveData<Int>

    init {
        // This assigns the companion's shared field, which all static helpers read. A later
        // instance overwrites it with whatever getInstance returns.
        database = AstroScorpiusDatabase.getInstance(context)
        maxHeadsetProfileId = database.rougeOneProfileDao()!!.getMaxHeadsetProfileID()
        allHeadsetProfileData = database.rougeOneProfileDao()!!.getAllHeadSetProfile()
    }

    companion object {
        /**
         * Set only by the init block and never cleared, so it outlives the instance that set it.
         */
        private lateinit var database: AstroScorpiusDatabase


        @JvmStatic
        fun insertHeadsetProfileData(headsetProfile: RogueOneProfiles?) {
            // Each call starts a new AsyncTask, so the insert has not happened yet when this
            // function returns. A null profile passes the signature but throws inside the task at
            // the !!, not at the call site.
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.rougeOneProfileDao()!!.insertHeadsetProfileData(headsetProfile!!)
                    return null
                }
            }.execute()
        }


        @JvmStatic
        fun insertAllHeadsetProfileData(headsetProfile :List<RogueOneProfiles>?) {
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    // toMutableList copies the list before handing it to the DAO.
                    database.rougeOneProfileDao()!!.insertAllHeadsetProfilesData(headsetProfile!!.toMutableList())
                    return null
                }
            }.execute()
        }


        @JvmStatic
        fun updateROHeadSetProfileCheckSum(checksum: Long, profileId: Int) {
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.rougeOneProfileDao()!!.updateHeadSetProfileCheckSum(checksum, profileId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateROHeadSetProfileBrightness(brightness: Int, profileId: Int) {
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.rougeOneProfileDao()!!.updateHeadSetProfileBrightness(brightness, profileId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateROHeadSetProfileMicrophone(microphone: Int, profileId: Int) {
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.rougeOneProfileDao()!!.updateHeadSetProfileMicrophone(microphone, profileId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateROHeadSetProfileHeadphone(headphone: Int, profileId: Int) {
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.rougeOneProfileDao()!!.updateHeadSetProfileHeadphone(headphone, profileId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateActiveHeadSetProfileData(previous: Int, current: Int) {
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    // This uses a safe call instead of !!, so a null DAO makes this update do
                    // nothing rather than throw.
                    database.rougeOneProfileDao()?.updateProfileIDOnActive(previous, current)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAllHeadSetProfile(headsetProfileList: List<RogueOneProfiles?>?) {
            object: AsyncTask<Void, Void,
                    Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    // filterNotNull drops null entries, so a list holding only nulls reaches the
                    // DAO as an empty list. A null list itself throws inside the task.
                    database.rougeOneProfileDao()!!.updateALLHeadSetProfile(headsetProfileList!!.filterNotNull())
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun deleteROHeadSetProfile(profile_id: Int) {
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.rougeOneProfileDao()!!.deleteProfile(profile_id)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetProfileName(name: String?, profile_id: Int) {
            object: AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    // A null name throws inside the background task at the !!, after this function
                    // has already returned.
                    database.rougeOneProfileDao()!!.updateHeadSetProfileName(name!!, profile_id)
                    return null
                }
            }.execute()
        }
    }

    /**
     * Get the highest headset profile id
     */
    fun getMaxHeadsetProfileId(): LiveData<Int> {
        // Observers receive the highest id as the query emits it, not at the moment of this call.
        return maxHeadsetProfileId
    }

    /*
        Get all profiles data from Database
     */
    fun getAllHeadsetProfileData(): LiveData<List<RogueOneProfiles>> {
        return allHeadsetProfileData
    }

}
