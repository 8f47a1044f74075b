/*
 * Stores and reads checksum-to-MAC-address mappings through the shared database's DAO. Creating an
 * instance sets the companion's database reference, so the static insert and update methods work
 * only after one instance has been constructed; otherwise the lateinit access throws on the
 * background thread. Writes run off the calling thread, either through AsyncTask or a new
 * single-thread executor, while reads return LiveData.
 */
package com.peltedex.scorpius.headset.common.home.repository

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.ChecksumMacAddressMapping
import java.util.concurrent.Executors

class ChecksumMacAddressMappingRepository(context: Context) {

    companion object {

        /**
         * Shared by every instance and every static call, and reassigned each time a repository is
         * constructed.
         */
        private lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        fun insertHeadsetProfileData(headsetProfile: ChecksumMacAddressMapping?){
            // A null profile is ignored and no task is started.
            if (headsetProfile == null){
                return
            }
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg voids: Void): Void? {
                    Log.d("dual_eq_profile_repo","insertHeadsetChecksumMacAddressMappingData, headsetProfile: $headsetProfile")
                    database.checksumMacAddressMappingDao()!!.insertProfileMapData(headsetProfile)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun insertAllHeadsetProfileData(headsetProfile: List<ChecksumMacAddressMapping?>?) {
            if (headsetProfile.isNullOrEmpty()){
                return
            }
            // Null entries are dropped; nothing is inserted when none remain
            val nonNullProfiles = headsetProfile.filterNotNull()
            if (nonNullProfiles.isEmpty()){
                return
            }
            object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg voids: Void?): Void? {
                    Log.d("dual_eq_profile_repo","insertAllHeadsetChecksumMacAddressMappingData, headsetProfile: $nonNullProfiles")
                    database.checksumMacAddressMappingDao()!!.insertAllProfilesMapData(nonNullProfiles)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateVossHeadSetProfileCheckSum(checksum: Long, macAddress: String?) {
            // The checksum and the MAC address are passed as given, with no null check, so a null
            // MAC address reaches the DAO.
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    Log.d("dual_eq_profile_repo", "updateChecksumMacAddressMappingCheckSum, macAddress: $macAddress")
                    database.checksumMacAddressMappingDao()!!.updateProfileCheckSum(checksum, macAddress)
                    return null
                }
            }.execute()
        }
    }

    init {
        database = AstroScorpiusDatabase.getInstance(context)
    }

    /**
     * The DAO returns LiveData, so observers get the current list and later changes without a
     * background task here.
     */
    fun getAllProfileMapData(): LiveData<List<ChecksumMacAddressMapping>> {
        return database.checksumMacAddressMappingDao()!!.getAllProfileMap()
    }


    fun deleteDeviceData(macAddress: String) {
        // Each call creates a new executor, so the method returns before the delete finishes; a
        // null DAO skips the delete silently.
        Executors.newSingleThreadExecutor().execute {
            database.checksumMacAddressMappingDao()?.deleteProfile(macAddress)
        }
    }

    /**
     * Reads the isEmpty value of the voss profile DAO on the calling thread.
     */
    fun checkIsEmpty(): Boolean {
        return database.vossProfileDao()!!.isEmpty
    }
}
