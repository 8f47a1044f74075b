/*
 * Gives callers one object for the app database's device, EQ profile, headset mixer and headset
 * profile DAOs. Reads return the DAO's Flow or LiveData directly, or a plain list on the caller's
 * thread. Every write goes to a newly created single-thread executor, and the method returns at
 * once. Because each write gets its own executor, two writes issued one after another, such as a
 * delete-all followed by an insert-all, are not ordered against each other. Only
 * getAllHeadsetProfileId waits for its background work before it returns.
 */
package com.peltedex.scorpius.data.repositories

import android.content.Context

import androidx.lifecycle.LiveData

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources

import java.util.concurrent.Callable
import java.util.concurrent.Executors

import kotlinx.coroutines.flow.Flow

open class LogiDeviceRepository(context: Context?) {

    /**
     * getInstance receives the context through !!, so constructing this with null throws
     * NullPointerException before any field is set.
     */
    private val database = AstroScorpiusDatabase.getInstance(context!!)
    val deviceData: LiveData<LogiDevice>? = null
    /**
     * Fetched once, when the repository is built; construction throws if headsetMixerDao returns
     * null.
     */
    val allHeadsetMixersSourceTypesData: LiveData<List<RelationHeadsetMixerSourceTypesSources>>? =
        database.headsetMixerDao()!!.getAllHeadsetMixerSourceTypeData()

    fun getAllDeviceData(
        deviceModel: String
    ): Flow<List<LogiDevice>> {
        // The trailing !! turns a null DAO or a null result into a NullPointerException instead of
        // a null return.
        return database.logiDeviceDao()?.getAllDeviceData(deviceModel)!!
    }

    fun getAllDeviceData(): Flow<List<LogiDevice>> {
        return database.logiDeviceDao()?.getAllDeviceData()!!
    }


    fun getDeviceById(
        headsetMacId: String
    ): Flow<LogiDevice> {
        return database.logiDeviceDao()?.getDevice(headsetMacId)!!
    }

    /**
     * Runs the query on the caller's thread, so a main-thread call queries there.
     */
    fun getAllDeviceDataList(): List<LogiDevice> {
        return database.logiDeviceDao()?.getAllDeviceDataList()!!
    }

    fun updateDeviceData(logiDevice: LogiDevice) {
        // The write runs asynchronously and this returns before it completes, so a read made right
        // after may not see it yet.
        Executors.newSingleThreadExecutor().execute {
            // With ?. a null DAO makes the update a silent no-op.
            database.logiDeviceDao()?.updateDeviceData(logiDevice)
        }
    }

    fun updateDeviceName(headsetMacId: String, headsetName: String) {
        Executors.newSingleThreadExecutor().execute {
            database.logiDeviceDao()?.updateDeviceName(headsetMacId, headsetName)
        }
    }

    fun updateDeviceTimeStamp(deviceMacAddress: String, timeStamp: Long) {
        Executors.newSingleThreadExecutor().execute {
            database.logiDeviceDao()?.updateDeviceTimeStamp(deviceMacAddress, timeStamp)
        }
    }

    fun updateDeviceFirmwareVersion(deviceMacAddress: String, fwVersion: String) {
        Executors.newSingleThreadExecutor().execute {
            database.logiDeviceDao()?.updateDeviceFirmwareVersion(deviceMacAddress, fwVersion)
        }
    }

    fun insertAllEQProfileData(headsetEqProfiles: List<HeadsetEQProfile>) {

        Executors.newSingleThreadExecutor().execute {
            // Unlike the ?. used for device writes, !! here throws on the executor's thread, after
            // this method has already returned.
            database.eqProfileDao()!!
                .insertAllEQProfileData(headsetEqProfiles)
        }

    }

    fun deleteAllEQProfileData() {
        // This is not ordered against a following insertAllEQProfileData, because each call has
        // its own executor, so the insert may land first and then be deleted.
        Executors.newSingleThreadExecutor().execute {
            database.eqProfileDao()!!.deleteAll()
        }

    }

    fun insertAllHeadsetMixerData(mixers: List<HeadsetMixer>) {
        Executors.newSingleThreadExecutor().execute {
            database.headsetMixerDao()!!
                .insertAllHeadsetMixerData(mixers)
        }

    }

    fun deleteDeviceData(macAddress: String) {
        Executors.newSingleThreadExecutor().execute {
            database.logiDeviceDao()?.deleteDeviceData(macAddress)
        }
    }

    fun deleteAllHeadsetMixerData() {
        Executors.newSingleThreadExecutor().execute {
            database.headsetMixerDao()!!.deleteAllHeadsetMixerData()

        }

    }

    fun insertAllHeadsetProfileData(headsetProfileList: List<HeadsetProfile>) {
        Executors.newSingleThreadExecutor().execute {

            database.headsetProfileDao()!!.insertAllProfilesData(headsetProfileList)

        }

    }


    fun deleteAllHeadsetProfileData() {
        Executors.newSingleThreadExecutor().execute {
            database.headsetProfileDao()!!.deleteAllHeadsetProfileData()

        }

    }

    // Loads the ids on a background thread and returns them once the load has finished.
    fun getAllHeadsetProfileId(): List<Int>? {
        // get() blocks the calling thread until the query finishes and rethrows any failure
        // wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(Callable {

            database.headsetProfileDao()!!.getAllHeadSetProfileId()

        }).get()
    }

    fun insertDeviceData(logiDevice: LogiDevice) {
        Executors.newSingleThreadExecutor().execute {

            database.logiDeviceDao()?.insertDeviceData(logiDevice)

        }

    }



    /**
     * Returns null rather than throwing when the DAO is null, unlike the other readers.
     */
    fun getLastConnectedDeviceFromDatabase(): Flow<LogiDevice>? {
        return database.logiDeviceDao()?.getLastConnectedDevice()
    }
}
