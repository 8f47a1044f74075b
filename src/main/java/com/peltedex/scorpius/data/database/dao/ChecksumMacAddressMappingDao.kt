/*
 * Room access to checksum_mac_address_mapping, where each row pairs a mac_address with a
 * profile_checksum. Reads are LiveData that Room re-queries when the table changes; writes and
 * isEmpty run on the calling thread.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltedex.scorpius.data.database.entity.ChecksumMacAddressMapping

@Dao
interface ChecksumMacAddressMappingDao {

    @Query("SELECT * FROM checksum_mac_address_mapping")
    fun getAllProfileMap(): LiveData<List<ChecksumMacAddressMapping>>

    /**
     * Returns the largest mic_conf value. MAX over an empty table is SQL NULL, so observers get
     * null until a row exists.
     */
    @Query("SELECT MAX(mic_conf) FROM checksum_mac_address_mapping")
    fun getMaxVossProfileID(): LiveData<Int>

    /**
     * A null macAddress binds SQL NULL, and mac_address = NULL is never true, so such a call
     * updates no row.
     */
    @Query("UPDATE checksum_mac_address_mapping SET profile_checksum=:checksum WHERE mac_address =:macAddress")
    fun updateProfileCheckSum(checksum: Long, macAddress: String?)

    @Query("DELETE FROM checksum_mac_address_mapping WHERE mac_address=:macAddress")
    fun deleteProfile(macAddress: String)

    @Query("DELETE FROM checksum_mac_address_mapping")
    fun deleteAll()

    @Query("SELECT * FROM checksum_mac_address_mapping WHERE mac_address =:macAddress")
    fun getActiveProfile(macAddress: String): LiveData<ChecksumMacAddressMapping>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfileMapData(profile: ChecksumMacAddressMapping): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllProfilesMapData(profile: List<ChecksumMacAddressMapping>)

    @Query("SELECT Count(*)=0 FROM checksum_mac_address_mapping")
    fun isEmpty(): Boolean
}
